/*
 * Coroutine body that holds a billing listener and a billing result. When run, it reads the
 * result's response code and completes with Unit. invoke builds a fresh copy bound to the given
 * continuation through create, then runs invokeSuspend once with Unit.
 */
package app.billing2;

import com.android.billingclient.api.BillingResult;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BillingResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingResult billingResult;
    public final BillingListener state;

    public BillingResultCoroutine(BillingListener billingListener, BillingResult billingResult, Continuation continuation) {
        super(2, continuation);
        this.state = billingListener;
        this.billingResult = billingResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingResultCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BillingResultCoroutine(this.state, this.billingResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed Result; otherwise the
        // body goes on and returns Unit directly.
        ResultKt.throwOnFailure(obj);
        int responseCode = this.billingResult.getResponseCode();
        return Unit.INSTANCE;
    }
}
