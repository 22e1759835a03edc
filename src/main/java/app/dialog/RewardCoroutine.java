/*
 * Coroutine body that dismisses the reward dialog. invoke builds a fresh copy through create with
 * the caller's continuation and runs it at once.
 */
package app.dialog;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Close button of the reward dialog: dismisses it once the dialog is resumed, so no state is lost.
 */
public final class RewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardDialogFragment dialog;

    public RewardCoroutine(RewardDialogFragment rewardDialogFragment, Continuation continuation) {
        super(2, continuation);
        this.dialog = rewardDialogFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardCoroutine(this.dialog, continuation);
    }

    /**
     * The body has no suspension point, so its one run calls dismiss straight away and ends with
     * Unit. Before that, throwOnFailure rethrows any failure passed in as the resume value.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
