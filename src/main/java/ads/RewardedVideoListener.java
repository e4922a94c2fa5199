package ads;

import com.ht.commons.v2.BSV2IronSourceActivity;
import com.ironsource.mediationsdk.LevelPlayRewardedVideoManualListener;

import y3.Logger;

/**
 * The ad screen's rewarded video listener: logs whether a requested video became ready.
 */
public final class RewardedVideoListener implements LevelPlayRewardedVideoManualListener {
    public RewardedVideoListener(BSV2IronSourceActivity activity) {
    }

    @Override
    public void onAdReady() {
        Logger.logWithTag("RewardedVideo", "ready");
    }

    @Override
    public void onAdLoadFailed(String error) {
        Logger.logWithTag("RewardedVideo", "load failed: " + error);
    }
}
