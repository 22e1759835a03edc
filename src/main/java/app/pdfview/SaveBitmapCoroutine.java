/*
 * Runs saveDocumentBitmap once as a two-argument coroutine body, using the bitmap and activity
 * captured at construction. invoke builds a fresh copy through create and starts it. invokeSuspend
 * keeps its progress in label, so the call is made only on the first pass.
 */
package app.pdfview;

import android.graphics.Bitmap;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that saves the drawn page of the office viewer (saveDocumentBitmap), which then
 * shows the interstitial before the image opens.
 */
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final ViewDocumentActivity activity;
    /**
     * 0 before saveDocumentBitmap has been called and 1 after. It is set before the call, so a
     * resume after suspension skips straight to completion.
     */
    public int label;

    public SaveBitmapCoroutine(Bitmap bitmap, ViewDocumentActivity viewDocumentActivity, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.activity = viewDocumentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapCoroutine(this.bitmap, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            if (DocumentBitmapSaverKt.saveDocumentBitmap(this.bitmap, this.activity, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Any later pass, including a resume after the save suspended, only rethrows a failure
            // the save reported and then completes.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
