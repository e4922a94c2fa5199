package ads;

import android.view.View;

import com.ht.commons.v2.BSV2IronSourceActivity;

/**
 * Main-thread steps of the ad screen: kind 1 sets up the ad view, kind 0 shows the banner container.
 */
public final class AdViewTask implements Runnable {
    private final BSV2IronSourceActivity activity;
    private final int kind;

    public AdViewTask(BSV2IronSourceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) activity.setupAdView();
        // A banner removed in the meantime (premium) leaves its container hidden.
        else if (activity.bannerLayout != null) activity.adContainer.setVisibility(View.VISIBLE);
    }
}
