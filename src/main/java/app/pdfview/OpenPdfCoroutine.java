/*
 * Coroutine body that shows an interstitial from the given ViewPdfActivity, handing it a
 * PendingActionRunner built with action 2, the activity and the file. invoke builds a fresh
 * instance through create for each start, so the same activity and file carry over, and
 * invokeSuspend returns Unit at once without suspending.
 */
package app.pdfview;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import java.io.File;

import app.docaction.PendingActionRunner;
import app.ui2.BaseActivity2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class OpenPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewPdfActivity activity;
    public final File file;

    public OpenPdfCoroutine(ViewPdfActivity viewPdfActivity, File file, Continuation continuation) {
        super(2, continuation);
        this.activity = viewPdfActivity;
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenPdfCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenPdfCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the interstitial is requested.
        ResultKt.throwOnFailure(obj);
        ViewPdfActivity viewPdfActivity = this.activity;
        BaseActivity2.showInterstitial(viewPdfActivity, new PendingActionRunner(2, this.activity, this.file));
        return Unit.INSTANCE;
    }
}
