// Stand-in for an ad network SDK's loader factory: the loader is a DynamicLoader service (java.util.ServiceLoader); none ships with the app.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import java.util.ServiceLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DynamicLoaderFactory {
    static final AtomicBoolean sInitializing = new AtomicBoolean();
    static boolean sFallbackMode;
    private static DynamicLoader sLoader;

    public static DynamicLoader getDynamicLoader() {
        return sLoader;
    }

    static DynamicLoader doMakeLoader(Context context, boolean useCache) {
        return ServiceLoader.load(DynamicLoader.class, DynamicLoaderFactory.class.getClassLoader()).iterator().next();
    }

    static String createErrorMessage(Throwable error) {
        return "Can't load the SDK: " + error;
    }

    static void setFallbackMode(boolean fallback) {
        sFallbackMode = fallback;
    }

    static void doCallInitialize(Context context, DynamicLoader loader, Throwable error, boolean reportErrors,
            MultithreadedBundleWrapper settings, AudienceNetworkAds.InitListener listener) {
        sLoader = loader;
        if (listener != null) {
            listener.onInitialized(error);
        }
    }
}
