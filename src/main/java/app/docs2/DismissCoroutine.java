/*
 * Runs as a short step after a background task. It can dismiss a loading dialog, then reports a
 * captured boolean result through a callback, but only while DocFileProvider.scanning is still
 * set. The flag is cleared before the callback runs, so a later report finds it false and is
 * dropped unless something sets it again. invoke copies the captured values into a new instance
 * through create and runs its body at once.
 */
package app.docs2;

import app.loading.LoadingDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DismissCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoadingDialog loadingDialog;

    public final Function1 callback;

    /**
     * When false the dialog is left showing even if one was passed.
     */
    public final boolean dismissDialog;

    /**
     * Boxed to Boolean and handed to callback.
     */
    public final boolean result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        DismissCoroutine dismissCoroutine = (DismissCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        dismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 callback = this.callback;
        boolean result = this.result;
        return new DismissCoroutine(this.dismissDialog, this.loadingDialog, callback, result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The dialog step does not depend on the scanning flag, so it runs even when the callback
        // is skipped.
        if (this.dismissDialog) {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        // The flag is cleared before the callback, so anything the callback starts already sees it
        // as false.
        if (DocFileProvider.scanning) {
            DocFileProvider.scanning = false;
            Boolean resultValue = Boolean.valueOf(this.result);
            this.callback.invoke(resultValue);
        }
        return Unit.INSTANCE;
    }

    public DismissCoroutine(boolean dismissDialog, LoadingDialog loadingDialog, Function1 callback, boolean result, Continuation continuation) {
        super(2, continuation);
        this.dismissDialog = dismissDialog;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
        this.result = result;
    }
}
