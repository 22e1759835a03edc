/*
 * A suspend lambda: invoke makes a fresh copy bound to the given continuation through create and
 * runs its invokeSuspend. label drives the steps. At 0, the lambda calls consumePurchaseCoroutine,
 * which either finishes at once or suspends. On resume, label 1 rethrows a failed result, and both
 * paths end with Unit.
 */
package app.billing2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.android.billingclient.api.Purchase;

/**
 * Consumes one purchase on the store (consumePurchaseCoroutine).
 */
public final class ConsumePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final BillingManager manager;
    public int label;

    public ConsumePurchaseCoroutine(Purchase purchase, BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the coroutine scope, is ignored, since the job needs only purchase
        // and manager.
        return ((ConsumePurchaseCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConsumePurchaseCoroutine job = new ConsumePurchaseCoroutine(this.purchase, this.manager, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label moves to 1 before the call, so a resume after suspension goes to case 1
                // instead of consuming again.
                this.label = 1;
                if (ConsumePurchaseCoroutineKt.consumePurchaseCoroutine(this.manager, this.purchase, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any label besides 0 and 1 means invokeSuspend ran without invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
