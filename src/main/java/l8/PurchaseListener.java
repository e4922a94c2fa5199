package l8;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Hears purchase updates: each purchase is kept by product id, and a premium one is broadcast as
 * "app_premium_bought".
 */
public final class PurchaseListener implements PurchasesUpdatedListener {
    private final MagnifierApp app;

    public PurchaseListener(MagnifierApp app) {
        this.app = app;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode != BillingClient.OK || purchases == null) return;
        if (keep(app, purchases)) app.sendBroadcast(new Intent("app_premium_bought").setPackage(app.getPackageName()));
    }

    /** Puts the purchases into purchaseMap; true when one of them is a bought product of the SKU lists. */
    public static boolean keep(MagnifierApp app, List<Purchase> purchases) {
        boolean premium = false;
        for (Purchase purchase : purchases) {
            for (String product : purchase.getProducts()) {
                app.purchaseMap.put(product, purchase);
                premium |= purchase.getPurchaseState() == Purchase.PURCHASED
                        && (app.inAppSkus.contains(product) || app.subSkus.contains(product));
            }
        }
        return premium;
    }
}
