package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** Hands the store's product details to a ProductDetailsCallback. */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final ProductDetailsCallback callback;

    public ProductDetailsListener(ProductDetailsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List details) {
        this.callback.onResult(details);
    }
}
