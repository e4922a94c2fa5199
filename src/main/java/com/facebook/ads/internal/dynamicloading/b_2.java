/*
 * Registers activity lifecycle callbacks, then tries up to three times to build a dynamic loader
 * while holding the factory class lock. The resulting loader, or the last failure, goes to the
 * factory's initialize step, and the factory's initializing flag is cleared at the end.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class b_2 implements Runnable {
    public final Context context;
    public final boolean reportErrors;
    public final MultithreadedBundleWrapper bundleWrapper;
    public final AudienceNetworkAds.InitListener listener;

    public b_2(
        Context context,
        MultithreadedBundleWrapper bundleWrapper,
        AudienceNetworkAds.InitListener listener,
        boolean reportErrors) {
        this.context = context;
        this.reportErrors = reportErrors;
        this.bundleWrapper = bundleWrapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ANActivityLifecycleCallbacksListener.registerActivityCallbacks(context);

        DynamicLoader loader = null;
        Throwable error = null;
        // Locking on the factory class serializes loader creation with any other code that locks
        // the same class.
        synchronized (DynamicLoaderFactory.class) {
            // Attempts i=0 and i=1 sleep 200 ms after a failure and retry; only a failure on i=2
            // is kept, leaving loader null and error holding that third exception.
            for (int i = 0; i < 3; i++) {
                try {
                    loader = DynamicLoaderFactory.doMakeLoader(context, false);
                    break;
                } catch (Throwable loadException) {
                    if (i != 2) {
                        SystemClock.sleep(200);
                        continue;
                    }
                    // When reportErrors is false, the final failure is reported with the value 0.1
                    // and fallback mode is switched on before initialization continues.
                    if (!reportErrors) {
                        DexLoadErrorReporter.reportDexLoadingIssue(
                            context, DynamicLoaderFactory.createErrorMessage(loadException), 0.1);
                        DynamicLoaderFactory.setFallbackMode(true);
                    }
                    error = loadException;
                }
            }
        }
        // Runs whether loading succeeded or not, so initialization always receives either the
        // loader or the error.
        DynamicLoaderFactory.doCallInitialize(
            context, loader, error, reportErrors, bundleWrapper, listener);
        // Cleared only after doCallInitialize returns normally; if it throws, the flag stays set.
        DynamicLoaderFactory.sInitializing.set(false);
    }
}
