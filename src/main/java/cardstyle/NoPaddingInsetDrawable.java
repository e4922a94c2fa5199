/*
 * Insets a drawable like InsetDrawable, but getPadding returns false and leaves the rect
 * untouched, so no padding is reported.
 */
package cardstyle;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class NoPaddingInsetDrawable extends InsetDrawable {
    public NoPaddingInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }

    @Override 
    public final boolean getPadding(Rect rect) {
        return false;
    }
}
