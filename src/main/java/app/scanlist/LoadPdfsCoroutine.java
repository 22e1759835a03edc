/*
 * Runs collectPdfs once as a coroutine body for the captured view model, with label recording
 * whether the call has been made. create ignores the scope argument and copies only the view model
 * into a new instance.
 */
package app.scanlist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.docaction.DocumentViewModel;
import app.docaction.FlowCollectCoroutineKt;

/**
 * Loads the scanned PDFs into the view model (collectPdfs).
 */
public final class LoadPdfsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentViewModel viewModel;
    public int label;

    public LoadPdfsCoroutine(DocumentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPdfsCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadPdfsCoroutine job = new LoadPdfsCoroutine(this.viewModel, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before the call so that, if collectPdfs suspends, the resume lands in case 1
                // instead of calling it again.
                this.label = 1;
                if (FlowCollectCoroutineKt.collectPdfs(this.viewModel, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows a failure that collectPdfs ended with; otherwise the coroutine
                // completes with Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Only labels 0 and 1 are ever assigned, so any other value means the body was
                // resumed out of order.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
