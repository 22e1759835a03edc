// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by the registry): plain
// code written from the project's callers. Nothing is ever paid: the client connects, answers product
// details with plain prices, and finds no purchase unless a test adds one with
// BillingClient.addTestPurchase (test-only hook).
package com.android.billingclient.api;

/** The purchase a consume call is for. */
public final class ConsumeParams {
    final String purchaseToken;

    ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            return new ConsumeParams(purchaseToken);
        }
    }
}
