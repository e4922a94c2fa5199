// Stand-in for Glide's view target (obfuscated name): the view a request would be bound to.
package com.bumptech.glide;

import android.view.View;

public final class n_2 {
    public final View view;

    public n_2(View view) {
        this.view = view;
    }
}
