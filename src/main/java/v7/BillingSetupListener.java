/*
 * Runs once the billing client is connected. It fills the app's productDetailsMap from the in-app
 * and subscription queries, then reads the owned purchases of both kinds into purchaseMap through
 * PurchaseListener.keep. When one of those purchases is a bought product of the SKU lists, it
 * sends a package-only "app_premium_restore" broadcast.
 */
package v7;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import l8.MagnifierApp;
import l8.PurchaseListener;

/**
 * Once billing is set up: the details of the queued product queries go into productDetailsMap, the
 * owned purchases into purchaseMap, and a premium one is broadcast as "app_premium_restore".
 */
public final class BillingSetupListener implements BillingClientStateListener {
    private final MagnifierApp app;

    public BillingSetupListener(Object app) {
        // The argument must be a MagnifierApp; anything else fails here with a ClassCastException.
        this.app = (MagnifierApp) app;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // A failed setup leaves all maps as they were.
        if (responseCode != BillingClient.OK) return;
        BillingClient client = app.billingClient;
        List<ProductDetails> details = new ArrayList<>();
        // Each query list is sent only when it is non-empty.
        if (!app.inAppQueries.isEmpty()) details.addAll(client.queryProductDetails(app.inAppQueries));
        if (!app.subQueries.isEmpty()) details.addAll(client.queryProductDetails(app.subQueries));
        // Keyed by product id, so a later result for the same id replaces an earlier one.
        for (ProductDetails productDetails : details) app.productDetailsMap.put(productDetails.getProductId(), productDetails);
        List<Purchase> owned = new ArrayList<>(client.queryPurchases("inapp"));
        owned.addAll(client.queryPurchases("subs"));
        // setPackage keeps the broadcast inside this app.
        if (PurchaseListener.keep(app, owned)) app.sendBroadcast(new Intent("app_premium_restore").setPackage(app.getPackageName()));
    }
}
