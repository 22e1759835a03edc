package v0;

import app.docaction.FlowCollectorAdapter;

/**
 * Continuation for FlowCollectorAdapter.d; o re-enters it with this object, which holds the saved
 * result.
 */
public final class p_2 extends X9.c_2 {
    public Object d;
    public int e;
    public final FlowCollectorAdapter f;

    public p_2(FlowCollectorAdapter collector, V9.d_2 continuation) {
        super(continuation);
        f = collector;
    }

    @Override
    public final Object o(Object result) {
        this.d = result;
        // flag the continuation as resumed
        e |= 0x80000000;
        return f.d(null, this);
    }
}
