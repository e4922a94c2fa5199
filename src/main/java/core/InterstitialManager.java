package core;

import com.ironsource.mediationsdk.IronSource;

import y3.Logger;

/**
 * The shared interstitial state of the ad screens; l8.PrefsHelper kind 27 is its SDK listener.
 */
public final class InterstitialManager {
    public static InterstitialManager instance;
    public Boolean debug;
    /** True from a load request until the SDK answers it. */
    public boolean loading;

    public void load() {
        loading = !IronSource.isInterstitialReady();
        if (debug) Logger.logWithTag("Interstitial", loading ? "loading" : "ready");
    }
}
