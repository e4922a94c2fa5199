/*
 * Reacts to the premium broadcasts by tearing down the screen's banner. Destroying the banner and
 * clearing bannerLayout makes AdViewTask leave the container hidden on a later resume. The
 * container itself is emptied and hidden.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ht.commons.v2.BSV2IronSourceActivity;
import com.ironsource.mediationsdk.IronSource;

/**
 * Hears premium bought or restored: the screen's banner goes and is not rebuilt on resume.
 */
public final class PurchaseReceiver extends BroadcastReceiver {
    private final BSV2IronSourceActivity activity;

    public PurchaseReceiver(BSV2IronSourceActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The banner is destroyed before the field is cleared, since afterwards no reference to it
        // remains.
        if (activity.bannerLayout != null) IronSource.destroyBanner(activity.bannerLayout);
        activity.bannerLayout = null;
        // The container may not exist yet when the broadcast arrives.
        if (activity.adContainer != null) {
            activity.adContainer.removeAllViews();
            activity.adContainer.setVisibility(View.GONE);
        }
    }
}
