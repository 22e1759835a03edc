/*
 * Coroutine body that calls the completion listener held by InterstitialManager, so the waiting
 * action continues without an ad. It has no suspension point, and create copies kind into each new
 * instance.
 */
package interstitial;

import com.torvozo.common.ads.interstitial.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Run once the screen is resumed after an interstitial failed to show (kind 2): the action that
 * was waiting for the ad goes on.
 */
public final class ResumedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ResumedBlock(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResumedBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResumedBlock(kind, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The listener is read once into a local, so the null check and the call see the same
        // value even if the field changes in between.
        DialogClickListener listener = InterstitialManager.callback;
        // With no listener registered nothing is waiting, and the block simply ends.
        if (listener != null) {
            listener.onComplete();
        }
        return Unit.INSTANCE;
    }
}
