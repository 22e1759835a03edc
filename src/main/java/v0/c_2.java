/*
 * Continuation that keeps a Serializable, an Iterator, the last resume result and a label between
 * suspensions. On resume it calls com.bumptech.glide.f_2.a with two null arguments and itself.
 */
package v0;

import java.io.Serializable;
import java.util.Iterator;

public final class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Serializable d;
    public Iterator e;
    public Object f;
    public int g;

    @Override
    public final Object invokeSuspend(Object result) {
        this.f = result;
        // flag the continuation as resumed
        g |= 0x80000000;
        return com.bumptech.glide.f_2.a(null, null, this);
    }

    public c_2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
