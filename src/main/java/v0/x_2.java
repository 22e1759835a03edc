/*
 * Holds the state of C_2.g across suspensions, including a C_2 and a FileInputStream, plus the
 * resume result. On resume it saves the result and calls g on its store with itself.
 */
package v0;

import java.io.FileInputStream;

public final class x_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public C_2 d;
    public FileInputStream e;
    public Object f;
    public int h;
    public final C_2 g;

    public x_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        g = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.f = result;
        // flag the continuation as resumed
        h |= 0x80000000;
        return g.g(this);
    }
}
