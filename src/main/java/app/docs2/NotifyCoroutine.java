/*
 * Reads the value from a Ref.ObjectRef when the coroutine runs, not when it is built. The callback
 * therefore receives whatever the producer had stored in element by then. Because the scanning
 * flag is shared, this report and the one in DismissCoroutine clear the same gate.
 */
package app.docs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

/**
 * Reports the value held in resultRef once while DocFileProvider.scanning is set, clearing the
 * flag first.
 */
public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    /**
     * Shared with the producer. If nothing has been stored, element is still null, and that null
     * is passed to the callback.
     */
    public final Ref.ObjectRef resultRef;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        NotifyCoroutine notifyCoroutine = (NotifyCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same Ref goes to the new instance, so every copy reads one shared holder.
        return new NotifyCoroutine(this.callback, this.resultRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        if (DocFileProvider.scanning) {
            DocFileProvider.scanning = false;
            Object result = this.resultRef.element;
            this.callback.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public NotifyCoroutine(Function1 callback, Ref.ObjectRef resultRef, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.resultRef = resultRef;
    }
}
