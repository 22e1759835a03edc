/*
 * Suspend lambda run as a small state machine. Label 0 starts the delay and label 1 resumes after
 * it. Only once the delay has completed does the body reset InterstitialManager's loading flag and
 * request a load. create copies delayMillis into a fresh instance, so each launch starts at label
 * 0 with its own state.
 */
package interstitial;

import com.torvozo.common.ads.interstitial.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body of a delayed preload: waits delayMillis, then clears the loading flag that
 * schedulePreload set while waiting and loads the next interstitial. Cancelling the job (the app
 * going to the background) drops the load.
 */
public final class DelayedPreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long delayMillis;
    /**
     * Resume point: 0 before the first run, 1 once the delay has been entered.
     */
    public int label;

    public DelayedPreloadTask(long delayMillis, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedPreloadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedPreloadTask(delayMillis, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // If delay suspends, the marker goes back to the caller and the body is resumed
                // later with label 1; if it completes at once, execution falls straight through to
                // the load.
                if (DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure or cancellation delivered while waiting is rethrown here, so the flag
                // reset and the load below are skipped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Only reached if the body is resumed without having been started through invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        InterstitialManager.isLoading = false;
        InterstitialManager.access$loadAd(InterstitialManager.INSTANCE);
        return Unit.INSTANCE;
    }
}
