package app.docs2;

import basics.Unit;
import com.bumptech.glide.c_2;
import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;

/**
 * Publishes the seven FileCategoryLists through DocFileProvider.lock.publishResults, in a fixed
 * order. It does no loading of its own.
 */
public final class StartupLoadJob extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StartupLoadJob) create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The job has no fields, so create only forwards arity 2, matching the two-argument
        // invoke, and the continuation.
        return new StartupLoadJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(object);
        DocFileProvider.lock.publishResults(FileCategoryLists.pdfFiles, FileCategoryLists.pptFiles, FileCategoryLists.wordFiles, FileCategoryLists.excelFiles, FileCategoryLists.hwpFiles, FileCategoryLists.txtFiles, FileCategoryLists.otherFiles);
        return Unit.INSTANCE;
    }

    public StartupLoadJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
