// Stand-in for an ad network SDK's loader error reporter: writes to the Android log.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.util.Log;

final class DexLoadErrorReporter {
    static void reportDexLoadingIssue(Context context, String message, double sampling) {
        Log.w("DynamicLoader", message);
    }
}
