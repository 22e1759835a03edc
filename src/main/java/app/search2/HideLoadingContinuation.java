/*
 * Coroutine body that posts false to the view model's loading flag through hideLoading. invoke
 * builds a fresh instance via create, bound to the given completion, and runs invokeSuspend on it
 * with Unit. invokeSuspend rethrows a failed incoming result before touching the view model, and
 * it returns without ever suspending.
 */
package app.search2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that hides the view model's loading flag.
 */
public final class HideLoadingContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchViewModel viewModel;

    public HideLoadingContinuation(SearchViewModel searchViewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two-argument invoke of Function2.
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HideLoadingContinuation continuation = (HideLoadingContinuation) create(scope, (kotlin.coroutines.Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new HideLoadingContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.viewModel.hideLoading();
        return Unit.INSTANCE;
    }
}
