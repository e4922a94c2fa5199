// Stand-in for the Play Billing client: connects at once, answers unpaid (owns no purchases) and finds no products.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;

    public final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    public BillingClient(Builder builder) {
        purchasesListener = builder.c;
    }

    /** Starts the connection; the listener hears that setup finished. */
    public void c(BillingClientStateListener listener) {
        ready = true;
        listener.onBillingSetupFinished(OK);
    }

    public boolean isReady() {
        return ready;
    }

    public List<ProductDetails> queryProductDetails(List<QueryProductDetailsParams.Product> products) {
        return new ArrayList<>();
    }

    /** The purchases owned of a product type ("inapp" or "subs"). */
    public List<Purchase> queryPurchases(String productType) {
        return new ArrayList<>();
    }

    public static final class Builder {
        public final Context context;
        public zzbe a;
        public PurchasesUpdatedListener c;

        public Builder(Context context) {
            this.context = context;
        }

        public BillingClient a() {
            return new BillingClient(this);
        }
    }
}
