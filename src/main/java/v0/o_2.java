/*
 * Suspending predicate that checks a D state against the expected state captured at construction.
 * invoke builds a fresh copy through create, stores the state in its e field and runs it at once.
 * The result is true only when the state is the very same object as expected, and expected is
 * neither an a_2 nor a g_2.
 */
package v0;

public final class o_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object e;
    public final D f;

    public o_2(D expected, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        f = expected;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        D state = (D) value;
        // Each call runs on a new copy, so the instance invoke is called on keeps its own e
        // unchanged.
        return ((o_2) create(state, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        o_2 copy = new o_2(f, continuation);
        copy.e = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here. Otherwise the body returns its answer without
        // suspending.
        kotlin.ResultKt.throwOnFailure(result);
        D current = (D) this.e;
        // If expected is an a_2, the answer is false even when current == expected, because the
        // instanceof test is checked before identity.
        D expected = this.f;
        // true only while the expected state is still current and is neither data nor final
        return !(expected instanceof a_2) && !(expected instanceof g_2) && current == expected;
    }
}
