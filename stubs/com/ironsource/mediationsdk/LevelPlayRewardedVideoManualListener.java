// Stand-in for the IronSource SDK's manual-load rewarded video listener.
package com.ironsource.mediationsdk;

public interface LevelPlayRewardedVideoManualListener {
    void onAdReady();

    void onAdLoadFailed(String error);
}
