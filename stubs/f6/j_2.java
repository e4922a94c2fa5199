// Stand-in for Material's shape appearance model: corner treatments a-d and corner sizes e-h
// (top left, top right, bottom right, bottom left).
package f6;

import com.bumptech.glide.e_2;

import w4.i_2;

public final class j_2 {
    public final e_2 a, b, c, d;
    public final c_2 e, f, g, h;

    public j_2() {
        this(new i_2());
    }

    public j_2(i_2 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
    }

    /** A builder holding this model's values. */
    public i_2 e() {
        i_2 builder = new i_2();
        builder.a = a;
        builder.b = b;
        builder.c = c;
        builder.d = d;
        builder.e = e;
        builder.f = f;
        builder.g = g;
        builder.h = h;
        return builder;
    }
}
