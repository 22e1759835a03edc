/*
 * Turns Lifecycle's whenStateAtLeast into a launchable coroutine body. invoke builds a fresh copy
 * through create. invokeSuspend suspends until owner's lifecycle reaches state, then runs block.
 * Under that library call, block is paused while the lifecycle is below state and cancelled when
 * it is destroyed.
 */
package interstitial;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.PausingDispatcherKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that runs block once owner's lifecycle is at least state (suspending until then).
 */
public final class LaunchWhenStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleOwner owner;
    public final Lifecycle.State state;
    public final Function2 block;
    /**
     * 0 before whenStateAtLeast is called, 1 once it has suspended and the body is resumed.
     */
    public int label;

    public LaunchWhenStateTask(LifecycleOwner owner, Lifecycle.State state, Function2 block, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchWhenStateTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with label 0, so a new run never picks up the state of
        // an earlier one.
        return new LaunchWhenStateTask(owner, state, block, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // The lifecycle is read here, when the body runs, not when the task is built. A
                // suspended return means block has not finished yet.
                if (PausingDispatcherKt.whenStateAtLeast(owner.getLifecycle(), state, block, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failure or cancellation from block or from the wait is rethrown, so the
                // coroutine ends with it instead of returning Unit.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
