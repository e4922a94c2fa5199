// Stand-in for AndroidX CardView: a FrameLayout on a round rect background, with content padding d,
// compat padding, corner overlap prevention, radius and max elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.appcompat.widget.i0_2;

import r.a_2;

public class CardView extends FrameLayout {
    public final Rect d = new Rect();
    public final i0_2 g_4;
    private final a_2 background = new a_2(0xFFFFFFFF, 0f);
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
        g_4 = new i0_2(this, background);
        setBackground(background);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    /**
     * Only stores the flag, whereas the library class also recomputes the card's padding.
     */
    public void setUseCompatPadding(boolean use) {
        useCompatPadding = use;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    /**
     * Likewise only stored; no padding update follows.
     */
    public void setPreventCornerOverlap(boolean prevent) {
        preventCornerOverlap = prevent;
    }

    public float getMaxCardElevation() {
        return background.e;
    }

    public void setMaxCardElevation(float elevation) {
        background.e = elevation;
    }

    public float getRadius() {
        return background.a;
    }

    public void setRadius(float radius) {
        background.a = radius;
        background.invalidateSelf();
    }
}
