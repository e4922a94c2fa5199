// Stand-in for Material's MaterialCardView: a CardView whose background its helper sets.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView {
    public MaterialCardView(Context context) {
        super(context);
    }

    public float getCardViewRadius() {
        return getRadius();
    }

    public void setBackgroundInternal(Drawable drawable) {
        setBackground(drawable);
    }
}
