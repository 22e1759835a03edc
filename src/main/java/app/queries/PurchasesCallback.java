/*
 * Two chained instances share one collected list. The kind 15 instance adds its purchases and
 * passes that same list to a new kind 16 instance. Only the instance that does not chain writes
 * the list and the loaded state to the manager and starts the notification.
 */
package app.queries;

import app.billing2.BillingManager;
import app.billing2.NotifyProductsCoroutine;
import app.billing2.ProductLoadState;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the owned purchases: kind 15 takes the one-time ones and then asks for the
 * subscriptions (kind 16), which stores the whole list on the manager and tells its listeners.
 */
public final class PurchasesCallback implements app.billing2.PurchasesCallback {
    public final int kind;
    public final ArrayList collected;
    public final BillingManager manager;

    public PurchasesCallback(int kind, ArrayList collected, BillingManager manager) {
        this.kind = kind;
        this.collected = collected;
        this.manager = manager;
    }

    @Override
    public final void onPurchases(BillingResult result, List purchases) {
        if (purchases != null) {
            this.collected.addAll(purchases);
        }
        BillingClient client = this.manager.billingClient;
        // With no billing client the subscription query is skipped. The manager then gets only the
        // one-time purchases and is still marked loaded.
        if (this.kind == 15 && client != null) {
            BillingManager.queryPurchases(this.manager, client, "subs", new PurchasesCallback(16, this.collected, this.manager));
            return;
        }
        this.manager.purchaseList = this.collected;
        this.manager.connectionState = ProductLoadState.LOADED;
        // A new scope on the main dispatcher is built for each notification, so the notifying
        // coroutine runs on the UI thread whatever thread called onPurchases.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyProductsCoroutine(this.manager, this.collected, null));
    }
}
