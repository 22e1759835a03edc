/*
 * Runs checkPdfPasswordLambda for one document as a coroutine body, passing the password, the
 * DocFile, the isLarge flag, the loading dialog and the callback through unchanged. invoke makes a
 * fresh instance per run, and invokeSuspend is a two-step state machine that starts the check at
 * label 0 and takes its result at label 1.
 */
package app.docs2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.loading.LoadingDialog;
import com.torvozo.data.model.DocFile;
import kotlin.jvm.functions.Function1;

/**
 * Checks whether a PDF needs a password (checkPdfPasswordLambda); the callback gets true when it does.
 */
public final class ProcessPdfSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String password;
    public final DocFile docFile;
    public final boolean isLarge;
    /**
     * Handed to the check as is. This class itself never shows or dismisses it.
     */
    public final LoadingDialog dialog;
    public final Function1 callback;
    public int label;

    public ProcessPdfSuspendLambda(String password, DocFile docFile, boolean isLarge, LoadingDialog dialog, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.password = password;
        this.docFile = docFile;
        this.isLarge = isLarge;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessPdfSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped. Only the five captured values move to the new instance.
        ProcessPdfSuspendLambda job = new ProcessPdfSuspendLambda(this.password, this.docFile, this.isLarge, this.dialog, this.callback, continuation);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Raised before the call, so a resume after suspension goes to case 1 rather than
                // rerunning the check.
                this.label = 1;
                if (CheckPdfPasswordLambdaKt.checkPdfPasswordLambda(this.password, this.docFile, this.isLarge, this.dialog, this.callback, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                // Rethrows a failure of the check. Otherwise Unit is returned.
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
