/*
 * Coroutine body that walks a list of purchases and starts two kinds of jobs: a consume job for
 * each purchase whose first product id is in the manager's consumables, and an acknowledge job for
 * each purchase not yet acknowledged. Each job is launched on its own new CoroutineScope on the IO
 * dispatcher, so it is not a child of this coroutine, and the body returns without waiting for it.
 * If the manager's billing client is null when an unacknowledged purchase is reached, the walk
 * stops with an exception after the jobs for earlier purchases have started.
 */
package app.billing2;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import app.listeners.AckCallback;

import com.android.billingclient.api.BillingClient;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class ConsumePurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final List purchases;
    public final BillingManager repository;

    public ConsumePurchasesCoroutine(List list, BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.purchases = list;
        this.repository = billingManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsumePurchasesCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsumePurchasesCoroutine consumePurchasesCoroutine = new ConsumePurchasesCoroutine(this.purchases, this.repository, continuation);
        // Stores the receiver scope given to create; invokeSuspend reads it back as a
        // CoroutineScope.
        consumePurchasesCoroutine.value = obj;
        return consumePurchasesCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        List<Purchase> list = this.purchases;
        // An empty list launches nothing; purchases are handled in list order.
        for (Purchase purchase : list) {
            Log.d("log_ConsumeParams", "billingResponseOk: " + purchase);
            Iterator it = purchase.getProducts().iterator();
            BillingManager billingManager = this.repository;
            // Only the first product of the purchase is matched against the consumables.
            if (it.hasNext()) {
                String str = (String) it.next();
                // Linear search of the consumables. The loop skips non-matching ids and leaves
                // next null when the list runs out, so it breaks after the first match or at the
                // end. Example: id "b" with consumables ["a", "b"] matches on the second pass and
                // launches one consume job; an id not in the list launches none.
                Iterator it2 = billingManager.consumables.iterator();
                while (true) {
                    Object next;
                    if (it2.hasNext()) {
                        next = it2.next();
                        if (!Intrinsics.areEqual(str, (String) next)) {
                            continue;
                        }
                    } else {
                        next = null;
                    }
                    if (((String) next) != null) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoggedConsumePurchaseCoroutine(purchase, str, billingManager, null));
                    }
                    break;
                }
            }
            // Checked for every purchase, consumable or not, so an unacknowledged consumable gets
            // both a consume job and an acknowledge job, with no order set between them here.
            if (!purchase.isAcknowledged()) {
                BillingClient billingClient = billingManager.billingClient;
                if (billingClient != null) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseAcknowledgeCoroutine(purchase, billingClient, billingManager, new AckCallback(26), null));
                } else {
                    // Raises Kotlin's uninitialized-property error naming billingClient; the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
