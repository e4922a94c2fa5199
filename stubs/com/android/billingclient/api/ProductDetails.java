// Stand-in for Play Billing product details: the product id.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
