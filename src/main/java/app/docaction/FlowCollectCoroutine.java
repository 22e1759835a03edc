/*
 * Wraps one call of collectFlow on the view model as a restartable coroutine body. invoke builds a
 * fresh instance through create, and invokeSuspend runs the call once, returning
 * COROUTINE_SUSPENDED while it waits and Unit when it is done.
 */
package app.docaction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads the scanned images into the view model (collectFlow).
 */
public final class FlowCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentViewModel viewModel;
    public int label;

    public FlowCollectCoroutine(DocumentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowCollectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance starting at label 0. The first argument is not
        // used.
        FlowCollectCoroutine job = new FlowCollectCoroutine(this.viewModel, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call, so that when collectFlow resumes this continuation,
                // invokeSuspend lands in case 1 instead of calling it again.
                this.label = 1;
                if (FlowCollectCoroutineKt.collectFlow(this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows the failure collectFlow resumed with. A success value is dropped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
