/*
 * One-step coroutine body that asks InterstitialManager to load the next interstitial at once.
 * Unlike the delayed preload, it has no suspension point, so it keeps no label and runs straight
 * through.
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
 * Coroutine body that asks InterstitialManager to load the next interstitial now (kind 2).
 */
public final class PreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public PreloadTask(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreloadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreloadTask(kind, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only rethrows a failure passed in at start; a normal start goes on to the load.
        ResultKt.throwOnFailure(obj);
        // The outcome arrives later through InterstitialLoadCallback, which keeps the ad or
        // schedules retries.
        InterstitialManager.access$loadAd(InterstitialManager.INSTANCE);
        return Unit.INSTANCE;
    }
}
