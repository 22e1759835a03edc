/*
 * Coroutine body that hands the seven category lists held in FileCategoryLists to
 * DocFileProvider.lock.setDocuments in one call, in the order pdf, PowerPoint, Word, Excel, hwp,
 * text, other.
 */
package app.docs2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class StartupLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object object, Object object2) {
        return ((StartupLoadJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes arity 2, matching the two-argument invoke.
        return new StartupLoadJob(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        DocFileProvider.lock.setDocuments(FileCategoryLists.pdfFiles, FileCategoryLists.powerPointFiles, FileCategoryLists.wordFiles, FileCategoryLists.excelFiles, FileCategoryLists.hwpFiles, FileCategoryLists.textFiles, FileCategoryLists.otherFiles);
        return Unit.INSTANCE;
    }

    /**
     * The arity is the parameter count the SuspendLambda base reports.
     */
    public StartupLoadJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
