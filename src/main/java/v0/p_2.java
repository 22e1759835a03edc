package v0;

import app.docaction.FlowCollectorAdapter;

/**
 * Continuation for FlowCollectorAdapter.emit; emit is re-entered with this object, which holds the saved
 * result.
 */
public final class p_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object d;
    public int e;
    public final FlowCollectorAdapter f;

    public p_2(FlowCollectorAdapter collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        f = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        // flag the continuation as resumed
        e |= 0x80000000;
        return f.emit(null, this);
    }
}
