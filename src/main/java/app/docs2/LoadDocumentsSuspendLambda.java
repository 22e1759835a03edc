/*
 * Runs loadRecentFilesLambda inside the coroutine scope it is started in, passing along a LongRef
 * holder for the quick-load time. invoke builds a fresh instance per run, and invokeSuspend drives
 * the single call, returning COROUTINE_SUSPENDED while it waits.
 */
package app.docs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs one document load (loadRecentFilesLambda) in the scope it is launched in.
 */
public final class LoadDocumentsSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The same holder object is passed to each instance that create makes, so writes to its
     * element are visible to whoever built this lambda.
     */
    public final Ref.LongRef quickLoadTime;
    public int label;
    /**
     * Null until create stores the first invoke argument here. invokeSuspend passes it on
     * unchanged.
     */
    public CoroutineScope scope;

    public LoadDocumentsSuspendLambda(Ref.LongRef quickLoadTime, Continuation continuation) {
        super(2, continuation);
        this.quickLoadTime = quickLoadTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadDocumentsSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadDocumentsSuspendLambda job = new LoadDocumentsSuspendLambda(this.quickLoadTime, continuation);
        // The receiver scope is the only per-run input. An argument that is not a CoroutineScope
        // fails this cast with ClassCastException.
        job.scope = (CoroutineScope) obj;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (LoadRecentFilesLambdaKt.loadRecentFilesLambda(this.scope, this.quickLoadTime, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
