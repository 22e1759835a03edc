/*
 * Product details arrive in two rounds that share one collected list of ProductInfo wrappers. The
 * instance with subscriptions false handles the first round and starts the subscription round with
 * a new instance set to true. Only the last round writes the list and state to the manager; that
 * is the second round, or the first when no client exists.
 */
package app.queries;

import app.billing2.BillingManager;
import app.billing2.LoadState;
import app.billing2.NotifyPurchaseUpdateCoroutine;
import app.billing2.ProductDetailsCallback;
import app.billing2.ProductInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Collects the product details: first the one-time products, then (subscriptions set) the
 * subscriptions, after which the list goes to the manager and its listeners.
 */
public final class SignatureController implements ProductDetailsCallback {
    public final BillingManager manager;
    public final ArrayList collected;
    public final boolean subscriptions;

    public SignatureController(BillingManager manager, ArrayList collected, boolean subscriptions) {
        this.manager = manager;
        this.collected = collected;
        this.subscriptions = subscriptions;
    }

    @Override
    public final void onResult(List details) {
        if (details != null) {
            // A null result adds nothing but still moves the chain on, so an empty round does not
            // keep the state from reaching LOADED.
            for (Object detail : details) {
                this.collected.add(new ProductInfo((ProductDetails) detail));
            }
        }
        BillingClient client = this.manager.billingClient;
        if (!this.subscriptions && client != null) {
            BillingManager.queryProductDetails(this.manager, client, "subs", this.manager.subscriptions, new SignatureController(this.manager, this.collected, true));
            return;
        }
        this.manager.productDetailsList = this.collected;
        this.manager.productDetailsState = LoadState.LOADED;
        // Listeners are told through a fresh main-dispatcher scope, after the list and state are
        // already set on the manager.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyPurchaseUpdateCoroutine(this.manager, this.collected, null));
    }
}
