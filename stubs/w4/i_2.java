// Stand-in for Material's shape appearance model builder; starts with rounded corners of size 0.
package w4;

import com.bumptech.glide.e_2;

import f6.a_2;
import f6.c_2;
import f6.j_2;

public final class i_2 {
    public e_2 a = new f6.i_2(), b = new f6.i_2(), c = new f6.i_2(), d = new f6.i_2();
    public c_2 e = new a_2(0f), f = new a_2(0f), g = new a_2(0f), h = new a_2(0f);

    public j_2 b() {
        return new j_2(this);
    }
}
