package fileaction;

import java.io.File;

import app.R;
import app.selection.SelectActionHandler;
import app.util.AppUtils;
import app.ui2.LoadingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Ends the loading that the merge of selected files showed, then hands the merged file to the
 * selection screen's handler, which opens it; a failed merge (no file) shows a message.
 */
public final class FileActionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingViewModel controller;
    public final SelectActionHandler handler;
    public final File file;

    public FileActionTask(LoadingViewModel controller, SelectActionHandler handler, File file, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileActionTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileActionTask(this.controller, this.handler, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.controller.hideLoading();
        // Without a file the merge failed, and the user is told so instead.
        if (this.file == null) {
            AppUtils.showToast(this.handler.activity, R.string.sthingwentwrong);
            return Unit.INSTANCE;
        }
        this.handler.invoke(this.file);
        return Unit.INSTANCE;
    }
}
