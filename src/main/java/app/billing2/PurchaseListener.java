package app.billing2;

import java.util.ArrayList;

/**
 * A screen (or the app) that follows the store through BillingManager.
 */
public interface PurchaseListener {
    /** The product details, once loaded (ProductInfo items). */
    void onProductDetails(ArrayList details);

    /** The owned purchases, once loaded; empty when none. */
    void onPurchases(ArrayList purchases);

    /** The product cannot be bought now (not loaded, or the store failed). */
    void launchPurchaseScreen();

    /** A purchase went through. */
    void onPurchaseCompleted();

    /** The store says the product is owned already. */
    void onAlreadyOwned();
}
