/*
 * Coroutine body that routes the outcome of a purchase update to every registered PurchaseListener
 * according to the billing response code. On success it also hands the purchases on to
 * ConsumePurchasesCoroutine on a new IO scope. It reads the manager's listener list and does
 * nothing when the purchase list is null or empty, whatever the code.
 */
package app.billing2;






import com.android.billingclient.api.BillingResult;




import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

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

public final class HandleProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingResult billingResult;
    public final List purchases;
    public final BillingManager repository;

    public HandleProductsCoroutine(BillingManager billingManager, BillingResult billingResult, List list, Continuation continuation) {
        super(2, continuation);
        this.repository = billingManager;
        this.billingResult = billingResult;
        this.purchases = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleProductsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HandleProductsCoroutine(this.repository, this.billingResult, this.purchases, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BillingResult billingResult = this.billingResult;
        // A null billing result throws NullPointerException here, before the purchase list is
        // checked.
        Intrinsics.checkNotNull(billingResult);
        BillingManager repo = this.repository;
        List purchaseList = this.purchases;
        if (purchaseList != null && !purchaseList.isEmpty()) {
            int responseCode = billingResult.getResponseCode();
            ArrayList listeners = repo.listeners;
            // Codes follow BillingClient.BillingResponseCode: 0 is OK, 1 USER_CANCELED, 6 ERROR
            // and 7 ITEM_ALREADY_OWNED; any other code is ignored. Example: code 7 with one
            // purchase calls onAlreadyOwned on each listener and starts no consume job.
            switch (responseCode) {
                case 0:
                    // Listeners are told before the consume job is launched. The listener list
                    // must not change during these loops, or the ArrayList iterator throws
                    // ConcurrentModificationException.
                    Iterator it = listeners.iterator();
                    while (it.hasNext()) {
                        ((PurchaseListener) it.next()).onPurchaseCompleted();
                    }
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsumePurchasesCoroutine(purchaseList, repo, null));
                    break;
                case 1:
                    Iterator it2 = listeners.iterator();
                    while (it2.hasNext()) {
                        ((PurchaseListener) it2.next()).getClass();
                    }
                    break;
                case 6:
                    Iterator it3 = listeners.iterator();
                    while (it3.hasNext()) {
                        ((PurchaseListener) it3.next()).launchPurchaseScreen();
                    }
                    break;
                case 7:
                    Iterator it4 = listeners.iterator();
                    while (it4.hasNext()) {
                        ((PurchaseListener) it4.next()).onAlreadyOwned();
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
