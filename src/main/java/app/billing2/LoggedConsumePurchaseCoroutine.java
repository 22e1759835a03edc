/*
 * A suspend lambda: invoke copies it through create with the new continuation, then runs
 * invokeSuspend. At label 0, the lambda passes manager, purchase and productId to
 * loggedConsumePurchaseCoroutine, which finishes or suspends. A later resume enters label 1,
 * rethrows a failure carried in the result and otherwise returns Unit. The productId travels
 * unchanged from the constructor into every copy create makes.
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
 * Consumes one purchase on the store and logs which product it was (loggedConsumePurchaseCoroutine).
 */
public final class LoggedConsumePurchaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase purchase;
    public final String productId;
    public final BillingManager manager;
    public int label;

    public LoggedConsumePurchaseCoroutine(Purchase purchase, String productId, BillingManager manager, Continuation continuation) {
        super(2, continuation);
        this.purchase = purchase;
        this.productId = productId;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is not used.
        return ((LoggedConsumePurchaseCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoggedConsumePurchaseCoroutine job = new LoggedConsumePurchaseCoroutine(this.purchase, this.productId, this.manager, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Setting label first makes the resume after a suspension take case 1, so the
                // purchase is not consumed twice.
                this.label = 1;
                if (LoggedConsumePurchaseCoroutineKt.loggedConsumePurchaseCoroutine(this.manager, this.purchase, this.productId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when resumed with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
