// Stand-in for the IronSource SDK's banner listener.
package com.ironsource.mediationsdk;

public interface LevelPlayBannerListener {
    void onAdLoadFailed(String error);
}
