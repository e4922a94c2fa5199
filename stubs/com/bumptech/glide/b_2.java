// Stand-in for Glide's entry point (obfuscated name): hands out the request manager of a context.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public static p_2 e(Context context) {
        return new p_2();
    }
}
