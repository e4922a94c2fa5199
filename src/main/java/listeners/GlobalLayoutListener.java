package listeners;

import android.view.ViewTreeObserver;

import com.ht.commons.v2.BSV2IronSourceActivity;

/**
 * Kind 6: waits for the first layout pass of the ad container, then stops listening and loads the banner.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BSV2IronSourceActivity activity;

    public GlobalLayoutListener(BSV2IronSourceActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.loadBanner();
    }
}
