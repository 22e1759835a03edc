/*
 * Keeps C_2.i's state between suspensions: a C_2, two saved values and the resume result. On
 * resume it records the result and calls i on its store with two null arguments and itself.
 */
package v0;

public final class z_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public C_2 d;
    public Object e;
    public Object f;
    public Object g;
    public int i;
    public final C_2 h;

    public z_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        h = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.g = result;
        // flag the continuation as resumed
        i |= 0x80000000;
        return h.i(null, null, this);
    }
}
