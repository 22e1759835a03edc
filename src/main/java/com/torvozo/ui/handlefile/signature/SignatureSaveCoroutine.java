/*
 * Coroutine body that reports the result of a save on PdfSignViewActivity. The caller shares a
 * BooleanRef and an ObjectRef with it and sets them before the coroutine runs. create copies the
 * same refs into a fresh instance for each start, so the body reads whatever they hold at that
 * moment. The body has no suspension points and finishes in one call.
 */
package com.torvozo.ui.handlefile.signature;

import app.util.AppUtils;

import bus.BusEvent;

import com.torvozo.data.model.DocFile;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Reports the outcome of a save. When saveResult.element is set it shows a success toast, finishes
 * the activity and posts an event; otherwise it shows message as an error.
 */
public final class SignatureSaveCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DocFile docFile;
    public final Ref.ObjectRef message;
    public final Ref.BooleanRef saveResult;
    public final PdfSignViewActivity activity;

    /**
     * The refs are shared by reference. Values the caller writes into them after construction are
     * still seen by invokeSuspend.
     */
    public SignatureSaveCoroutine(Ref.BooleanRef flagHolder, PdfSignViewActivity pdfSignViewActivity, DocFile docFile, Ref.ObjectRef messageRef, Continuation continuation) {
        super(2, continuation);
        this.saveResult = flagHolder;
        this.activity = pdfSignViewActivity;
        this.docFile = docFile;
        this.message = messageRef;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same refs, activity and docFile.
        return new SignatureSaveCoroutine(this.saveResult, this.activity, this.docFile, this.message, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The body then runs at once with Unit as its input.
        return ((SignatureSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (this.saveResult.element) {
            AppUtils.showToast(this.activity, 2131886711);
            // finish only schedules the activity to close, so the event below is still posted.
            this.activity.finish();
            EventBus eventBus = EventBus.getDefault();
            BusEvent busEvent = new BusEvent(23);
            eventBus.post(busEvent);
        } else {
            // message.element is cast to String, so it must hold a string or null.
            AppUtils.showToast(this.activity, (String) this.message.element);
        }
        return Unit.INSTANCE;
    }
}
