/*
 * Coroutine body that marks the split view model as loading by setting isLoading2 to true, then
 * finishes without suspending. invoke builds a fresh instance bound to the caller's continuation
 * through create and runs its body at once, so each call works on its own copy that shares only
 * the view model.
 */
package app.split;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;

public final class LoadingResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadingResetContinuation(SplitViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public final Object invoke(@NotNull Object coroutineScope, @Nullable Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        LoadingResetContinuation lambda = (LoadingResetContinuation) create(scope, (Continuation) continuation);
        Unit suspend = Unit.INSTANCE;
        lambda.invokeSuspend(suspend);
        return suspend;
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before touching the view model.
        ResultKt.throwOnFailure(coroutineScope);
        // LiveData.setValue must be called on the main thread, so this body has to run on a
        // main-thread dispatcher.
        this.viewModel.isLoading2.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@NotNull Object obj, @Nullable Continuation function2Impl) {
        return new LoadingResetContinuation(this.viewModel, function2Impl);
    }

    public final SplitViewModel viewModel;
}
