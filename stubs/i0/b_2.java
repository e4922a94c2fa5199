// Stand-in for AndroidX DrawableCompat's tint list setter.
package i0;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class b_2 {
    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }
}
