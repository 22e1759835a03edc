/*
 * Keeps C_2.j's state for one suspended call: a C_2, a File, two FileOutputStreams, the resume
 * result and a label. On resume it stores the result and re-enters j on the store given at
 * construction, passing itself.
 */
package v0;

import java.io.File;
import java.io.FileOutputStream;

public final class B_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public C_2 d;
    public File e;
    public FileOutputStream f;
    public FileOutputStream g;
    public Object h;
    public int j;
    public final C_2 i;

    public B_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        i = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.h = result;
        // flag the continuation as resumed
        j |= 0x80000000;
        return i.j(null, this);
    }
}
