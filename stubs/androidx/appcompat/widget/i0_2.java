// Stand-in for AndroidX CardView's delegate: c the card background, d the card; H sets the shadow
// padding, which the card's padding adds to its content padding.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public final class i0_2 {
    public final Drawable c;
    public final CardView d;

    public i0_2(CardView card, Drawable background) {
        d = card;
        c = background;
    }

    public boolean x() {
        return d.getPreventCornerOverlap();
    }

    public void H(int left, int top, int right, int bottom) {
        Rect content = d.d;
        d.setPadding(left + content.left, top + content.top, right + content.right, bottom + content.bottom);
    }
}
