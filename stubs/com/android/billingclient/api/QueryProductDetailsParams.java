// Stand-in for the Play Billing product query: a product is an id and a type ("inapp" or "subs").
package com.android.billingclient.api;

public final class QueryProductDetailsParams {
    private QueryProductDetailsParams() {
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static final class Builder {
            public String a;
            public String b;

            public Builder(int unused) {
            }

            public Product a() {
                return new Product(a, b);
            }
        }
    }
}
