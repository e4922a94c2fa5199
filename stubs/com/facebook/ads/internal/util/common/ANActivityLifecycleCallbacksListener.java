// Stand-in for an ad network SDK's activity lifecycle listener: no ad tracks activities here.
package com.facebook.ads.internal.util.common;

import android.content.Context;

public final class ANActivityLifecycleCallbacksListener {
    public static void registerActivityCallbacks(Context context) {
    }
}
