package app.split;

import core.Unit;

import coroutinesjvm.SuspendLambda;

import coroutines.Continuation;

import coroutineintrinsics.CoroutineSingletons;

import functions.Function2;

import jvminternal.FlagHolder;

import coroutinesx.CoroutineScope;

import app.ui.split.SplitActionLambda;

import com.bumptech.glide.c_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body run after a split task: it ends the task, may delete the output directory and
 * then reports the flag.
 */
public final class SplitDeleteContinuation extends SuspendLambda implements Function2 {

    public SplitDeleteContinuation(SplitViewModel viewModel, FlagHolder range, SplitActionLambda tracker, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.range = range;
        this.progressTracker = tracker;
    }

    @NotNull
    @Override
    public final Object invoke(@NotNull Object coroutineScope, @Nullable Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        SplitDeleteContinuation lambda = (SplitDeleteContinuation) create((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(obj);
        // onTaskFinished runs on every path, before any deletion.
        viewModel.onTaskFinished();

        // When the flag is false, the output directory is deleted. getDirectorySplit throws if
        // directorySplit was never assigned.
        if (!this.range.value) {
            viewModel.getDirectorySplit().delete();
        }

        // The tracker receives the same flag value, after any deletion has been done.
        this.progressTracker.onResult(this.range.value);
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Continuation function2Impl, @NotNull Object obj) {
        // The view model, flag holder and tracker references are passed on unchanged, so every
        // instance shares them.
        return new SplitDeleteContinuation(this.viewModel, this.range, this.progressTracker, function2Impl);
    }

    public final FlagHolder range;
    public final SplitActionLambda progressTracker;
    public final SplitViewModel viewModel;
}
