/*
 * Coroutine body that walks the manager's listener list and calls only getClass on each entry, so
 * no listener callback runs. The walk's one visible effect is a NullPointerException on a null
 * entry. invoke makes a fresh copy through create and runs it once with Unit.
 */
package app.billing2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyListenersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager repository;

    public NotifyListenersCoroutine(BillingManager billingManager, Continuation continuation) {
        super(2, continuation);
        this.repository = billingManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyListenersCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyListenersCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Changing the listener list during this walk makes the ArrayList iterator throw
        // ConcurrentModificationException.
        Iterator it = this.repository.listeners.iterator();
        while (it.hasNext()) {
            ((PurchaseListener) it.next()).getClass();
        }
        return Unit.INSTANCE;
    }
}
