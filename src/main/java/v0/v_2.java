/*
 * Continuation for C_2.e holding a C_2 and the resume result. On resume it saves the result and
 * calls e on its store again, passing itself.
 */
package v0;

public final class v_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public C_2 d;
    public Object e;
    public int g;
    public final C_2 f;

    public v_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        f = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.e = result;
        // flag the continuation as resumed
        g |= 0x80000000;
        return f.e(this);
    }
}
