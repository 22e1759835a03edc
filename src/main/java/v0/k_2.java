/*
 * An l_2 message bundling a transform, a CompletableDeferred that m_2 completes exceptionally, the
 * D state last seen by the caller and the caller's coroutine context.
 */
package v0;

public final class k_2 extends l_2 {
    public final kotlin.coroutines.jvm.internal.SuspendLambda a;
    public final kotlinx.coroutines.CompletableDeferred b;
    public final D c;
    public final kotlin.coroutines.CoroutineContext d;

    /**
     * transform must be an kotlin.coroutines.jvm.internal.SuspendLambda, or this cast throws ClassCastException.
     */
    public k_2(kotlin.jvm.functions.Function2 transform, kotlinx.coroutines.CompletableDeferred ack, D lastState, kotlin.coroutines.CoroutineContext callerContext) {
        a = (kotlin.coroutines.jvm.internal.SuspendLambda) transform;
        this.b = ack;
        this.c = lastState;
        d = callerContext;
    }
}
