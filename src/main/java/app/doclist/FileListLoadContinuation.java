/*
 * A coroutine step bound to one FileListViewModel that ends the view model's loading state when it
 * runs. A coroutine builder starts it through invoke and create, and each start runs a fresh copy.
 */
package app.doclist;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FileListLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileListViewModel viewModel;

    public FileListLoadContinuation(FileListViewModel fileListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fileListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept. create passes only viewModel to the new copy,
        // and Unit is the first resume value.
        return ((FileListLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileListLoadContinuation(this.viewModel, continuation);
    }

    /**
     * After calling ResultKt.throwOnFailure on the incoming value, this hides the view model's loading state and
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
