// Stand-in for Google Play Billing (com.android.billingclient:billing, not served by the registry): plain
// code written from the project's callers. Nothing is ever paid: the client connects, answers product
// details with plain prices, and finds no purchase unless a test adds one with
// BillingClient.addTestPurchase (test-only hook).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing client. Calls answer later on the main looper, as the real service does. Product
 * details come back for every id asked for, priced at {@link #TEST_FORMATTED_PRICE}; no purchase
 * exists unless a test added one with {@link #addTestPurchase}.
 */
public final class BillingClient {
    /** The plain price every product is offered at. */
    static final String TEST_FORMATTED_PRICE = "$4.99";
    static final long TEST_PRICE_MICROS = 4_990_000L;
    static final String TEST_CURRENCY = "USD";

    /** Purchases a test has added, by product type; empty unless a test adds one. */
    private static final List<Purchase> testInAppPurchases = new ArrayList<>();
    private static final List<Purchase> testSubsPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test-only hook: makes the purchase exist for later queries and purchase flows of its type. */
    public static synchronized void addTestPurchase(String productType, Purchase purchase) {
        (ProductType.SUBS.equals(productType) ? testSubsPurchases : testInAppPurchases).add(purchase);
    }

    /** Test-only hook: forgets every purchase a test added. */
    public static synchronized void clearTestPurchases() {
        testInAppPurchases.clear();
        testSubsPurchases.clear();
    }

    private static synchronized List<Purchase> testPurchases(String productType) {
        return new ArrayList<>(ProductType.SUBS.equals(productType) ? testSubsPurchases : testInAppPurchases);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>()));
            return;
        }
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType, TEST_FORMATTED_PRICE, TEST_PRICE_MICROS, TEST_CURRENCY));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected."), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = testPurchases(params.productType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    /**
     * Starts a purchase flow. Nothing is charged: the flow ends as cancelled by the user, unless a
     * test added a purchase of the product, which is then reported as bought.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected.");
        }
        ProductDetails product = params.productDetailsParamsList.get(0).productDetails;
        ArrayList<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : testPurchases(product.getProductType())) {
            if (purchase.getProducts().contains(product.getProductId())) {
                bought.add(purchase);
            }
        }
        if (purchasesUpdatedListener != null) {
            if (bought.isEmpty()) {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled."), null));
            } else {
                mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
            }
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(code, "")));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        mainHandler.post(() -> listener.onConsumeResponse(result(code, ""), params.purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /** Product types. */
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Response codes of billing calls. */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }
}
