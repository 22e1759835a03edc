package v0;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Continuation for com.bumptech.glide.f_2.a; the null arguments are fine because the resumed call
 * reads its state from here.
 */
public final class c_2 extends X9.c_2 {
    public Serializable d;
    public Iterator e;
    public Object f;
    public int g;

    @Override
    public final Object o(Object result) {
        this.f = result;
        // flag the continuation as resumed
        g |= 0x80000000;
        return com.bumptech.glide.f_2.a(null, null, this);
    }

    public c_2(V9.d_2 continuation) {
        super(continuation);
    }
}
