package app.docs2;

import app.loading.LoadingDialog;

/**
 * Hides the loading dialog if asked, then reports the result at most once.
 */
public final class DismissCoroutine extends X9.h_2 implements ea.p_2 {

    public final LoadingDialog loadingDialog;

    public final ea.l_2 callback;

    public final boolean dismissDialog;

    public final boolean result;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        DismissCoroutine dismissCoroutine = (DismissCoroutine) m((V9.d_2) obj2, scope);
        S9.m_2 unit = S9.m_2.a;
        dismissCoroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        ea.l_2 callback = this.callback;
        boolean result = this.result;
        return new DismissCoroutine(this.dismissDialog, this.loadingDialog, callback, result, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        // The dialog is dismissed even when the result is no longer reported.
        if (this.dismissDialog) {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        if (DocFileProvider.isActive) {
            // The flag is cleared before the callback, so only the first DismissCoroutine or
            // NotifyCoroutine to run while it is set reports. Later ones do nothing.
            DocFileProvider.isActive = false;
            Boolean resultValue = Boolean.valueOf(this.result);
            this.callback.f(resultValue);
        }
        return S9.m_2.a;
    }

    public DismissCoroutine(boolean dismissDialog, LoadingDialog loadingDialog, ea.l_2 callback, boolean result, V9.d_2 continuation) {
        super(2, continuation);
        this.dismissDialog = dismissDialog;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
        this.result = result;
    }
}
