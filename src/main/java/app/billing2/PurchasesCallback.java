package app.billing2;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Receives the purchases the store returned for one product type (empty on failure). */
public interface PurchasesCallback {
    void onPurchases(BillingResult result, List purchases);
}
