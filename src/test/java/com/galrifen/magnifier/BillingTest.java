/*
 * Drives the app's billing through its client and listeners, and judges the outcome by the
 * broadcasts the app sends. Left alone, start leaves a ready client with no queries, details,
 * purchases or broadcasts. payWith adds one in-app SKU and query and swaps in an anonymous client.
 * BillingSetupListener then fills the details and purchase maps from that client. A purchased
 * "pro" found at setup broadcasts app_premium_restore, and a "pro" bought later through the
 * purchase listener broadcasts app_premium_bought.
 */
package com.galrifen.magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v7.BillingSetupListener;

/** Billing through the stand-in, unpaid unless a test makes it paid. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final MagnifierApplication app = (MagnifierApplication) RuntimeEnvironment.getApplication();

    /**
     * Actions of every broadcast the app has sent so far, in order, read from Robolectric's shadow
     * of the application.
     */
    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) actions.add(intent.getAction());
        return actions;
    }

    @Test
    public void startConnectsUnpaidAndFindsNothing() {
        assertTrue(app.billingClient.isReady());
        assertTrue(app.inAppQueries.isEmpty() && app.subQueries.isEmpty());
        assertTrue(app.productDetailsMap.isEmpty() && app.purchaseMap.isEmpty());
        assertTrue(broadcasts().isEmpty());
    }

    /** A paid client, made here only: details of each queried product and one owned purchase of "pro". */
    private void payWith(int state) {
        app.inAppSkus.add("pro");
        QueryProductDetailsParams.Product.Builder query = new QueryProductDetailsParams.Product.Builder(0);
        query.a = "pro";
        query.b = "inapp";
        app.inAppQueries.add(query.a());
        // Replaces the client built at start; the setup listener called afterwards must use this
        // one, so payWith has to run before it.
        app.billingClient = new BillingClient(new BillingClient.Builder(app)) {
            @Override public List<ProductDetails> queryProductDetails(List<QueryProductDetailsParams.Product> products) {
                List<ProductDetails> found = new ArrayList<>();
                // Answers every queried product, so the details map gets one entry per query,
                // which here is only pro.
                for (QueryProductDetailsParams.Product product : products) found.add(new ProductDetails(product.productId));
                return found;
            }

            @Override public List<Purchase> queryPurchases(String type) {
                // In-app queries find the single pro purchase, in the state passed to payWith; any
                // other type finds none.
                return type.equals("inapp") ? List.of(new Purchase(List.of("pro"), state)) : List.of();
            }
        };
    }

    @Test
    public void paidSetupRestoresPremium() {
        payWith(Purchase.PURCHASED);
        new BillingSetupListener(app).onBillingSetupFinished(BillingClient.OK);
        assertTrue(app.productDetailsMap.containsKey("pro"));
        assertTrue(app.purchaseMap.containsKey("pro"));
        assertEquals(List.of("app_premium_restore"), broadcasts());
    }

    @Test
    public void onlyABoughtProductOfTheSkuListsIsPremium() {
        // State 2 rather than PURCHASED, so setup finds pro but must not restore premium; the
        // first empty check covers this.
        payWith(2);
        new BillingSetupListener(app).onBillingSetupFinished(BillingClient.OK);
        // "other" is bought but is not in inAppSkus, so no broadcast follows.
        app.purchaseListener.onPurchasesUpdated(BillingClient.OK, List.of(new Purchase(List.of("other"), Purchase.PURCHASED)));
        assertTrue(broadcasts().isEmpty());
        // payWith listed pro in inAppSkus, so this purchase counts as premium.
        app.purchaseListener.onPurchasesUpdated(BillingClient.OK, List.of(new Purchase(List.of("pro"), Purchase.PURCHASED)));
        assertEquals(List.of("app_premium_bought"), broadcasts());
    }
}
