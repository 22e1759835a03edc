/*
 * Carries C_2.d's state across suspensions: a C_2, a Serializable, a u_2, an Iterator and other
 * saved values, plus the resume result. On resume it stores the result and calls d on its store
 * with itself.
 */
package v0;

import java.io.Serializable;
import java.util.Iterator;

public final class s_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public C_2 d;
    public Object e;
    public Serializable f;
    public Object g;
    public u_2 h;
    public Iterator i;
    public Object j;
    public int l;
    public final C_2 k;

    public s_2(C_2 store, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        k = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.j = result;
        // flag the continuation as resumed
        l |= 0x80000000;
        return k.d(this);
    }
}
