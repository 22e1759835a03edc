/*
 * Coroutine body that marks the manager's product details as loading and starts a product details
 * query of type "inapp" for all known product ids. The query gets a SignatureController built with
 * the manager and a new empty list. The body returns right after starting the query.
 */
package app.billing2;

import java.util.ArrayList;

import com.android.billingclient.api.BillingClient;

import app.queries.SignatureController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LoadInAppProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;

    public LoadInAppProductsCoroutine(BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.repository = billingManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadInAppProductsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadInAppProductsCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Set before the client check, so a null client leaves the state at LOADING when the
        // exception is thrown.
        this.repository.productDetailsState = LoadState.LOADING;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        BillingManager billingManager = this.repository;
        // Non-consumable ids come first, then consumable ids, with duplicates kept: nonConsumables
        // ["a", "b"] and consumables ["c"] give ["a", "b", "c"].
        arrayList2.addAll(billingManager.nonConsumables);
        arrayList2.addAll(billingManager.consumables);
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient != null) {
            BillingManager.queryProductDetails(billingManager, billingClient, "inapp", arrayList2, new SignatureController(billingManager, arrayList, false));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
