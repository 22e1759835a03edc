package app.ads;

import app.billing2.BillingManager;
import app.billing2.LoadInAppProductsCoroutine;
import app.billing2.LoadState;
import app.billing2.LoadSubscriptionsCoroutine;
import app.billing2.ProductLoadState;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The store connection of a BillingManager: once connected it loads the owned purchases and the
 * product details; a failed connection marks both as failed.
 */
public final class PangleAdInteractionListener implements BillingClientStateListener {
    public final BillingManager manager;

    public PangleAdInteractionListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != 0) {
            this.manager.connectionState = ProductLoadState.LOAD_FAILED;
            this.manager.productDetailsState = LoadState.LOAD_FAILED;
            return;
        }
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSubscriptionsCoroutine(this.manager, null));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInAppProductsCoroutine(this.manager, null));
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // The next BillingManager use finds the client not ready and the store answers with an error.
    }
}
