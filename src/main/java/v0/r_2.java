/*
 * Keeps the state of the static C_2.b for one suspended call: a C_2, a CompletableDeferred,
 * another saved value, the resume result and a label. On resume it calls b again with the owning
 * store and itself.
 */
package v0;

public final class r_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object d;
    public C_2 e;
    public kotlinx.coroutines.CompletableDeferred f;
    public Object g;
    public int i;
    public final C_2 h;

    public r_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        h = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.g = result;
        // flag the continuation as resumed
        i |= 0x80000000;
        return C_2.b(h, null, this);
    }
}
