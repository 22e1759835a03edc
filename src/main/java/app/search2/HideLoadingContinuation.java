package app.search2;

import S9.m_2;

import ea.p_2;

/**
 * Coroutine body that hides the view model's loading flag.
 */
public final class HideLoadingContinuation extends X9.h_2 implements p_2 {
    public final SearchViewModel viewModel;

    public HideLoadingContinuation(SearchViewModel searchViewModel, V9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        // Builds a fresh instance bound to the same view model and runs its body at once with the
        // unit value.
        HideLoadingContinuation continuation = (HideLoadingContinuation) m((V9.d_2) completion, scope);
        m_2 unit = m_2.a;
        continuation.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object value) {
        // A new continuation is made per invocation, while the view model is shared.
        return new HideLoadingContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object o(Object result) {
        com.bumptech.glide.c_2.F(result);
        // Only clears the flag. This body never turns loading on.
        this.viewModel.hideLoading();
        return m_2.a;
    }
}
