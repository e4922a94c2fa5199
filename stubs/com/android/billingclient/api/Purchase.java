// Stand-in for a Play Billing purchase: its product ids and state.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    public static final int PURCHASED = 1;

    private final List<String> products;
    private final int purchaseState;

    public Purchase(List<String> products, int purchaseState) {
        this.products = products;
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
