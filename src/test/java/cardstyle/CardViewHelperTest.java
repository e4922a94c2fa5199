/*
 * Checks CardViewHelper's padding arithmetic on a MaterialCardView with compat padding and a
 * maximum elevation of 4. Insets are read back by giving an InsetDrawable 100×100 bounds and
 * measuring how far its inner drawable sits from each edge. One test covers the shadow-only insets
 * and the reuse of the checked layer. The other adds a corner radius attribute and follows it into
 * the content padding and the card's own padding.
 */
package cardstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.galrifen.magnifier.R;
import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardViewHelperTest {
    private static MaterialCardView card() {
        MaterialCardView card = new MaterialCardView(RuntimeEnvironment.getApplication());
        card.setUseCompatPadding(true);
        card.setMaxCardElevation(4f);
        return card;
    }

    /**
     * Turns the inner bounds into per-side insets; for example, inner bounds (4, 6, 96, 94) give
     * (4, 6, 4, 6).
     */
    private static Rect insets(InsetDrawable drawable) {
        drawable.setBounds(0, 0, 100, 100);
        Rect inner = drawable.getDrawable().getBounds();
        return new Rect(inner.left, inner.top, 100 - inner.right, 100 - inner.bottom);
    }

    @Test
    public void compatPaddingInsetsAndCheckedIconReplacement() {
        CardViewHelper helper = new CardViewHelper(card(), null, 0);
        // With no attributes the insets come from the shadow alone: 4 on the sides, and 6 = 1.5 ×
        // 4 at top and bottom.
        assertEquals(new Rect(4, 6, 4, 6), insets(helper.createInsetDrawable(new ColorDrawable())));

        helper.rippleColor = ColorStateList.valueOf(Color.GRAY);
        LayerDrawable layer = helper.createCheckedLayer();
        // The second call returns the same layer, so an icon set later has to land in the layer
        // that was already built.
        assertSame(layer, helper.createCheckedLayer());
        Drawable icon = new ColorDrawable(Color.BLUE);
        helper.setCheckedIcon(icon);
        // The checked icon is expected as state drawable 0 of the StateListDrawable found under
        // the checked-layer id.
        StateListDrawable checked = (StateListDrawable) layer.findDrawableByLayerId(R.id.mtrl_card_checked_layer_id);
        assertSame(icon, checked.getStateDrawable(0));
    }

    @Test
    public void cornerRadiusAttributeAddsCornerInset() {
        // At Robolectric's default density, 16dp is 16 pixels; this radius is separate from the 8
        // the card itself is given below.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cardCornerRadius, "16dp").build();
        MaterialCardView card = card();
        card.setRadius(8f);
        CardViewHelper helper = new CardViewHelper(card, attrs, 0);
        // 16 × (1 - cos 45°) ≈ 4.69 added to the shadow of 4 and 6, rounded up.
        assertEquals(new Rect(9, 11, 9, 11), insets(helper.createInsetDrawable(new ColorDrawable())));

        // Corner inset 4.69 less the card's own 8 × 0.293 ≈ 2.34 truncates to 2.
        helper.contentPadding.set(1, 2, 3, 4);
        // The expected values add 2 to each content side, giving (3, 4, 5, 6); the card padding
        // below is the shadow padding plus those: 7+3=10, 9+4=13, 7+5=12, 9+6=15.
        helper.updateContentPadding();
        assertEquals(new Rect(3, 4, 5, 6), card.d);
        // Shadow padding ceil(4 + 2.34) = 7 and ceil(6 + 2.34) = 9 around the content padding.
        assertEquals(new Rect(10, 13, 12, 15),
                new Rect(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }
}
