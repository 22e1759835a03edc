package app.billing2;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * A product the store offers, with its price as the store formats it.
 */
public final class ProductInfo {
    public final ProductDetails productDetails;

    public ProductInfo(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * The one-time price, or for a subscription the first pricing phase of its first offer; null
     * when the store gives none.
     */
    public final String getFormattedPrice() {
        ProductDetails.OneTimePurchaseOfferDetails oneTime = this.productDetails.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return oneTime.getFormattedPrice();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = this.productDetails.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(0).getFormattedPrice();
    }
}
