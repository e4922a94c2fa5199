/*
 * Builds and updates the drawables and padding of a MaterialCardView. The constructor reads the
 * card style into backgroundShape and a shape model, applying cardCornerRadius to all four
 * corners. setShapeAppearance then pushes that model to the background, foreground and ripple-mask
 * shapes. createCheckedLayer lazily stacks a ripple, foregroundShape and a checked-state icon, and
 * setCheckedIcon later swaps the icon layer by id. Corner geometry feeds getMaxCornerInset, which
 * createInsetDrawable and updateContentPadding combine with the card's compat-padding and
 * corner-overlap flags to inset the drawables and the content.
 */
package cardstyle;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.i0_2;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.e_2;
import com.galrifen.magnifier.R;
import com.google.android.material.card.MaterialCardView;

import f6.d_2;
import f6.g_2;
import f6.j_2;

import w4.i_2;

public final class CardViewHelper {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    /**
     * About 0.7071. 1 - COS_45, about 0.2929, is the fraction of a corner size that getEdgeInset
     * uses as the inset.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));
    
    public final MaterialCardView card;
    public final g_2 backgroundShape;
    public final g_2 foregroundShape;
    public LayerDrawable checkedLayer;
    /**
     * When true, updateDrawables leaves the card's background alone and only replaces the
     * foreground.
     */
    public boolean isBackgroundSet = false;
    public boolean isCheckedPending;
    public final int checkedIconMargin;
    public final int checkedIconSize;
    public j_2 shapeAppearance;
    public g_2 materialShapeDrawable;
    public RippleDrawable rippleDrawable;
    /**
     * Added on each side to the corner inset in updateContentPadding.
     */
    public final Rect contentPadding = new Rect();

    public ColorStateList rippleColor;
    public ColorStateList strokeColor, checkedIconTint;
    public Drawable foregroundDrawable, checkedIcon;
    public int state;

    public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet, int defStyleAttr) {
        this.card = materialCardView;
        this.backgroundShape = new g_2(materialCardView.getContext(), attributeSet, defStyleAttr, R.style.Widget_MaterialComponents_CardView);
        this.backgroundShape.i(materialCardView.getContext());
        this.backgroundShape.o();
        // The builder is taken from backgroundShape after the style was applied; the model it
        // builds becomes shapeAppearance through setShapeAppearance below.
        i_2 builder = this.backgroundShape.b.a.e();

        TypedArray array = materialCardView.getContext().obtainStyledAttributes(
                attributeSet, R.styleable.CardView, defStyleAttr, R.style.CardView);

        // When cardCornerRadius is set, the same dimension is applied to all four corners.
        if (array.hasValue(R.styleable.CardView_cardCornerRadius)) {
            float dimension = array.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f);
            builder.e = new f6.a_2(dimension);
            builder.f = new f6.a_2(dimension);
            builder.g = new f6.a_2(dimension);
            builder.h = new f6.a_2(dimension);
        }
        // Created before setShapeAppearance, so that call gives it the built model too.
        this.foregroundShape = new g_2();
        setShapeAppearance(builder.b());
        Resources resources = materialCardView.getResources();
        this.checkedIconMargin = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_margin);
        this.checkedIconSize = resources.getDimensionPixelSize(R.dimen.mtrl_card_checked_icon_size);
        // Recycled only after the last attribute is read, as TypedArray requires.
        array.recycle();
    }

    /**
     * Example with size 16: an f6.i_2 treatment gives 16 * 0.2929, about 4.69; a d_2 treatment
     * gives 8; any other treatment gives 0.
     */
    public static float getEdgeInset(e_2 treatment, float size) {
        if (treatment instanceof f6.i_2) {
            return (float) ((size * (1.0d - COS_45)));
        }
        if (treatment instanceof d_2) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Returns the largest inset over the four corners. Each corner pairs treatment a to d of
     * shapeAppearance with the corner size read from backgroundShape.
     */
    public final float getMaxCornerInset() {
        g_2 shape = backgroundShape;
        return (Math.max(Math.max(
                getEdgeInset(shapeAppearance.a, shape.g()), getEdgeInset(shapeAppearance.b, shape.b.a.f.a(shape.e()))),
                Math.max(getEdgeInset(shapeAppearance.c, shape.b.a.g.a(shape.e())), getEdgeInset(shapeAppearance.d, shape.b.a.h.a(shape.e()))))
        );
    }

    public final LayerDrawable createCheckedLayer() {
        // The ripple and its mask shape are built once, with the rippleColor and shapeAppearance
        // current at the first call. Later setShapeAppearance calls update the mask shape.
        if (rippleDrawable == null) {
            materialShapeDrawable = new g_2(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, materialShapeDrawable);
        }
        if (checkedLayer == null) {
            StateListDrawable drawable = new StateListDrawable();
            if (checkedIcon != null) {
                // With no matching state entry, the StateListDrawable draws nothing. The icon
                // therefore shows only while the card is checked, and never when checkedIcon is
                // null.
                drawable.addState(CHECKED_STATE_SET, checkedIcon);
            }
            checkedLayer = new LayerDrawable(new Drawable[]{rippleDrawable, foregroundShape, drawable});
            // Tagging layer 2 with this id lets setCheckedIcon replace the icon layer in place.
            checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return checkedLayer;
    }

    public final NoPaddingInsetDrawable createInsetDrawable(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        CardView cardView = card;
        if (cardView.getUseCompatPadding()) {
            // Example with max elevation 4 and no corner padding: the vertical inset is ceil(4 *
            // 1.5) = 6 and the horizontal inset is 4. Without compat padding both are 0.
            verticalInset = (int) Math.ceil(((cardView.getMaxCardElevation() * 1.5f) + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)));
            horizontalInset = (int) Math.ceil((cardView.getMaxCardElevation()
                    + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        // Wrapping in NoPaddingInsetDrawable keeps these insets from being reported as drawable
        // padding.
        return new NoPaddingInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    public final void setCheckedIcon(Drawable drawable) {
        this.checkedIcon = drawable;
        // mutate() gives this card its own drawable state before the icon passes through e_2.r and
        // i0.b_2.h with checkedIconTint.
        if (drawable != null) {
            this.checkedIcon = e_2.r(drawable.mutate());
            i0.b_2.h(this.checkedIcon, this.checkedIconTint);
        }
        // Before the layer exists only the field is stored; createCheckedLayer reads it when it
        // first builds the layer.
        if (this.checkedLayer != null) {
            StateListDrawable checkedIconStates = new StateListDrawable();
            if (this.checkedIcon != null) {
                checkedIconStates.addState(CHECKED_STATE_SET, this.checkedIcon);
            }
            this.checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIconStates);
        }
    }

    public final void setShapeAppearance(j_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        this.backgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        if (this.foregroundShape != null) {
            this.foregroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
        // materialShapeDrawable stays null until createCheckedLayer runs, so calls made before
        // then skip it.
        if (this.materialShapeDrawable != null) {
            this.materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final boolean shouldAddCornerPadding() {
        MaterialCardView materialCardView = this.card;
        return materialCardView.getPreventCornerOverlap()
                && this.backgroundShape.j()
                && materialCardView.getUseCompatPadding();
    }

    public final void updateContentPadding() {
        float maxCornerInset;
        float cardViewRadius;
        MaterialCardView materialCardView = this.card;
        // The corner inset applies only when overlap prevention is on and backgroundShape.j() is
        // false, or when shouldAddCornerPadding holds; otherwise it is 0.
        if ((!materialCardView.getPreventCornerOverlap() || this.backgroundShape.j()) && !shouldAddCornerPadding()) {
            maxCornerInset = 0.0f;
        } else {
            maxCornerInset = getMaxCornerInset();
        }
        // Only when overlap prevention and compat padding are both on is (1 - COS_45) times the
        // card radius subtracted.
        if (!materialCardView.getPreventCornerOverlap()
                || !materialCardView.getUseCompatPadding()) {
            cardViewRadius = 0.0f;
        } else {
            cardViewRadius = ((float) ((1.0d - COS_45) * materialCardView.getCardViewRadius()));
        }
        // Example: a corner inset of 8 and a card radius of 8 with compat padding give 8 - 2.34 =
        // 5.66, which is truncated to 5 and added to each side of contentPadding.
        int inset = (int) (maxCornerInset - cardViewRadius);
        int left = inset + this.contentPadding.left;
        int top = inset + this.contentPadding.top;
        int right = inset + this.contentPadding.right;
        int bottom = inset + this.contentPadding.bottom;
        materialCardView.d.set(left, top, right, bottom);
        i0_2 cardViewImpl = materialCardView.g_4;
        // Without compat padding the implementation's padding is zeroed. Otherwise each side is
        // rounded up from the card drawable's elevation and radius through r.b_2.
        if (!cardViewImpl.d.getUseCompatPadding()) {
            cardViewImpl.H(0, 0, 0, 0);
            return;
        }
        r.a_2 cardDrawable = (r.a_2) cardViewImpl.c;
        float elevation = cardDrawable.e;
        float radius = cardDrawable.a;
        int horizontalPadding = (int) Math.ceil(r.b_2.a(elevation, radius, cardViewImpl.x()));
        int verticalPadding = (int) Math.ceil(r.b_2.b(elevation, radius, cardViewImpl.x()));
        cardViewImpl.H(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public final void updateDrawables() {
        if (!this.isBackgroundSet) {
            this.card.setBackgroundInternal(this.createInsetDrawable(this.backgroundShape));
        }
        // The foreground is replaced on every call and gets the same insets as the background.
        this.card.setForeground(createInsetDrawable(foregroundDrawable));
    }
}
