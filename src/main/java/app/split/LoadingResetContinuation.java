package app.split;

import core.Unit;

import coroutinesjvm.SuspendLambda;

import coroutines.Continuation;

import coroutineintrinsics.CoroutineSingletons;

import functions.Function2;

import coroutinesx.CoroutineScope;

import com.bumptech.glide.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that sets the view model's isLoading2 to true and completes without suspending.
 */
public final class LoadingResetContinuation extends SuspendLambda implements Function2 {

    public LoadingResetContinuation(SplitViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public final Object invoke(@NotNull Object coroutineScope, @Nullable Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        // Each call runs on a new instance built by create, so no state is kept between
        // invocations.
        LoadingResetContinuation lambda = (LoadingResetContinuation) create((Continuation) continuation, scope);
        Unit suspend = Unit.INSTANCE;
        lambda.invokeSuspend(suspend);
        // The caller always receives Unit, because the body never suspends.
        return suspend;
    }

    @Override
    public final Object invokeSuspend(Object coroutineScope) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(coroutineScope);
        this.viewModel.isLoading2.g(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Continuation function2Impl, @NotNull Object obj) {
        // The new instance shares the same view model reference.
        return new LoadingResetContinuation(this.viewModel, function2Impl);
    }

    public final SplitViewModel viewModel;
}
