package callbacks;

import android.view.View;

import com.ht.commons.v2.BSV2IronSourceActivity;
import com.ironsource.mediationsdk.LevelPlayBannerListener;

/**
 * The banner's listener: a banner that fails to load hides its container.
 */
public final class BannerListener implements LevelPlayBannerListener {
    private final BSV2IronSourceActivity activity;

    public BannerListener(BSV2IronSourceActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadFailed(String error) {
        activity.adContainer.setVisibility(View.GONE);
    }
}
