// Stand-in for Material's shape drawable: fills its bounds with the rounded shape of its shape
// appearance model (no shadow or elevation overlay).
package f6;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class g_2 extends Drawable {
    /** Drawable state: {@code a} is the shape appearance model. */
    public static final class State {
        public j_2 a;
    }

    public final State b = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g_2() {
        this(new j_2());
    }

    public g_2(j_2 model) {
        b.a = model;
        paint.setColor(0xFFFFFFFF);
    }

    public g_2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this();
    }

    /** Elevation overlay: this stand-in draws none. */
    public void i(Context context) {}

    /** Shadow set-up: this stand-in draws none. */
    public void o() {}

    public void setShapeAppearanceModel(j_2 model) {
        b.a = model;
        invalidateSelf();
    }

    public RectF e() {
        return new RectF(getBounds());
    }

    /** Top left corner size at the current bounds. */
    public float g() {
        return b.a.e.a(e());
    }

    /** True when all corners are rounded with one size. */
    public boolean j() {
        j_2 m = b.a;
        RectF r = e();
        float s = m.e.a(r);
        return m.a instanceof i_2 && m.b instanceof i_2 && m.c instanceof i_2 && m.d instanceof i_2
                && m.f.a(r) == s && m.g.a(r) == s && m.h.a(r) == s;
    }

    @Override
    public void draw(Canvas canvas) {
        float s = g();
        canvas.drawRoundRect(e(), s, s, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
