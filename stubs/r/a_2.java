// Stand-in for AndroidX CardView's round rect background: radius a, shadow padding (max elevation) e.
package r;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Unlike CardView's round rect drawable, this stub ignores tints and color state lists, so the
 * paint color stays fixed.
 */
public final class a_2 extends Drawable {
    public float a;
    public float e;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(int color, float radius) {
        paint.setColor(color);
        a = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(new RectF(getBounds()), a, a, paint);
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
