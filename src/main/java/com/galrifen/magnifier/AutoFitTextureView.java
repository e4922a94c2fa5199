/*
 * Texture view that always takes exactly the size in its parent's measure specs, whatever the spec
 * mode.
 */
package com.galrifen.magnifier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView {

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor with default style attribute 0.
        this(context, attrs, 0);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The super call runs first, but its result is overwritten; an AT_MOST spec of 1080 still
        // yields a measured size of 1080.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }


    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
