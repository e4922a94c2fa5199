// Stand-in for the IronSource (LevelPlay) mediation SDK: keeps the app key and listeners; no ad is ever
// filled, so every load ends in the listener's no-fill answer and nothing is ever ready.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER, REWARDED_VIDEO }

    public static final String NO_FILL = "No Fill";
    public static String appKey;
    public static boolean adaptersDebug;
    static LevelPlayInterstitialListener interstitialListener;
    static LevelPlayRewardedVideoManualListener rewardedListener;

    private IronSource() {
    }

    public static void init(Activity activity, String key, AD_UNIT... units) {
        appKey = key;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void setAdaptersDebug(boolean debug) {
        adaptersDebug = debug;
    }

    // Nothing plays, so there is nothing to pause or resume.
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) interstitialListener.onAdLoadFailed(NO_FILL);
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    public static void loadRewardedVideo() {
        if (rewardedListener != null) rewardedListener.onAdLoadFailed(NO_FILL);
    }
}
