package app.billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The store's answer to a purchase flow, handled on the main thread (HandleProductsCoroutine).
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchaseUpdateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleProductsCoroutine(this.manager, billingResult, purchases, null));
    }
}
