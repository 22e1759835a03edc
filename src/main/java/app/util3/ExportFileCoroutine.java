/*
 * A single-step coroutine body that finishes an optional activity and then opens a document in the
 * given activity. It opens the document from the URI together with the DocFile held in a shared
 * reference. invoke makes a fresh copy through create and runs it straight away; the body never
 * suspends and completes with Unit.
 */
package app.util3;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import app.util.AppUtils;

import kotlin.ResultKt;
import com.torvozo.data.model.DocFile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class ExportFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity shareHelper;
    public final FragmentActivity activity;
    public final Uri fileUri;
    /**
     * The holder is read only when the body runs, so a DocFile assigned to element after
     * construction is still the one that is used.
     */
    public final Ref.ObjectRef docFileHolder;

    public ExportFileCoroutine(Continuation $completion, Uri fileUri, FragmentActivity activity, Ref.ObjectRef objRef, Activity shareHelper) {
        super(2, $completion);
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.fileUri = fileUri;
        this.docFileHolder = objRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        ExportFileCoroutine coroutine = (ExportFileCoroutine) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the copy built by create rather than this instance, so the same lambda can
        // be launched more than once.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Builds a fresh instance bound to the given completion.
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new ExportFileCoroutine($completion, fileUri, activity, docFileHolder, shareHelper);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows it, and neither finish nor
        // openDocument runs.
        ResultKt.throwOnFailure(result);
        Activity shareHelper = this.shareHelper;
        if (shareHelper != null) {
            // A null shareHelper skips this step, and the document is still opened.
            shareHelper.finish();
        }
        DocFile docFile = (DocFile) docFileHolder.element;
        // The three flag arguments are fixed here; only the URI, the activity and the held DocFile
        // change between calls.
        AppUtils.openDocument(activity, fileUri, false, false, true, docFile, true);
        return Unit.INSTANCE;
    }
}
