/*
 * Coroutine body that finishes a split job: it hides the loading state, removes the split output
 * directory unless the shared flag is set, and reports that flag to a callback. The flag is a
 * Ref.BooleanRef box, so the value read is whatever it holds when the body runs, not at
 * construction; create passes the same box to each copy.
 */
package app.split;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.ui.split.SplitActionLambda;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;

public final class SplitDeleteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public SplitDeleteContinuation(SplitViewModel viewModel, Ref.BooleanRef range, SplitActionLambda tracker, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.range = range;
        this.progressTracker = tracker;
    }

    @NotNull
    @Override
    public final Object invoke(@NotNull Object coroutineScope, @Nullable Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        SplitDeleteContinuation lambda = (SplitDeleteContinuation) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // hideLoading runs on every path, before any deletion.
        viewModel.hideLoading();

        if (!this.range.element) {
            // getDirectorySplit throws if directorySplit was never set, and File.delete removes a
            // directory only when it is empty.
            viewModel.getDirectorySplit().delete();
        }

        // The callback gets true when no delete was tried and false after the delete attempt.
        this.progressTracker.invoke(Boolean.valueOf(this.range.element));
        return Unit.INSTANCE;
    }

    @NotNull
    @Override
    public final Continuation create(@NotNull Object obj, @Nullable Continuation function2Impl) {
        return new SplitDeleteContinuation(this.viewModel, this.range, this.progressTracker, function2Impl);
    }

    public final Ref.BooleanRef range;
    public final SplitActionLambda progressTracker;
    public final SplitViewModel viewModel;
}
