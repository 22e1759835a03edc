/*
 * Continuation for C_2.h with two saved values and the resume result. On resume it stores the
 * result and calls h on the owning store, passing itself.
 */
package v0;

public final class y_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object d;
    public Object e;
    public Object f;
    public int h;
    public final C_2 g;

    public y_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        g = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.f = result;
        // flag the continuation as resumed
        h |= 0x80000000;
        return g.h(this);
    }
}
