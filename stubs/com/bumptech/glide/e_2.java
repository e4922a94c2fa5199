// Stand-in for a shared library base class (a shape corner treatment, a data binder mapper) that also wraps drawables for tinting.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class e_2 {
    /** Wraps a drawable for tinting; on API 23+ the drawable tints itself, so it is returned as is. */
    public static Drawable r(Drawable drawable) {
        return drawable;
    }
}
