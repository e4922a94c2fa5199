// Stand-in for the IronSource SDK's interstitial listener: the answers the app's listener takes.
package com.ironsource.mediationsdk;

public interface LevelPlayInterstitialListener {
    void onAdReady();

    void onAdLoadFailed(String error);

    void onAdOpened();
}
