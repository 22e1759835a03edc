// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by the registry): plain
// code written from the project's callers. Nothing is ever paid: the client connects, answers product
// details with plain prices, and finds no purchase unless a test adds one with
// BillingClient.addTestPurchase (test-only hook).
package com.android.billingclient.api;

/** The product type a purchases query asks for. */
public final class QueryPurchasesParams {
    final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
