package com.torvozo.ui.handlefile.signature;

import app.util.AppUtils;

import bus.BusEvent;

import com.torvozo.data.model.DocFile;

import continuation.Continuation;
import core.Unit;
import coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

import runtime.FlagHolder;
import runtime.MessageRef;
import singletons.CoroutineSingletons;
import suspend.SuspendLambda;

/**
 * Reports the outcome of a save. When saveResult.flag is set it shows a success toast, finishes
 * the activity and posts an event; otherwise it shows message as an error.
 */
public final class SignatureSaveCoroutine extends SuspendLambda implements functions.Function2 {
    public final DocFile docFile;
    public final MessageRef message;
    public final FlagHolder saveResult;
    public final PdfSignViewActivity activity;

    public SignatureSaveCoroutine(FlagHolder flagHolder, PdfSignViewActivity pdfSignViewActivity, DocFile docFile, MessageRef messageRef, Continuation continuation) {
        super(2, continuation);
        this.saveResult = flagHolder;
        this.activity = pdfSignViewActivity;
        this.docFile = docFile;
        this.message = messageRef;
    }

    @Override // suspend.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        // Each call gets a fresh instance carrying the same captured values.
        return new SignatureSaveCoroutine(this.saveResult, this.activity, this.docFile, this.message, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope arrives as the first argument and the continuation as the second.
        return ((SignatureSaveCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspend.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        if (this.saveResult.flag) {
            AppUtils.showToast(this.activity, 2131886711);
            this.activity.finish();
            // Event 23 is posted only on success, after finish() has been requested.
            EventBus eventBus = EventBus.getDefault();
            BusEvent busEvent = new BusEvent(23);
            eventBus.post(busEvent);
        } else {
            // message.value is cast to String, so it must hold a string or null.
            AppUtils.showToastMessage(this.activity, (String) this.message.value);
        }
        return Unit.INSTANCE;
    }
}
