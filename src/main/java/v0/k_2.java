package v0;

public final class k_2 extends l_2 {
    public final X9.h_2 a;
    public final oa.q_2 b;
    public final D c;
    public final V9.i d;

    /**
     * transform must be an X9.h_2, or this cast throws ClassCastException.
     */
    public k_2(ea.p_2 transform, oa.q_2 ack, D lastState, V9.i callerContext) {
        a = (X9.h_2) transform;
        this.b = ack;
        this.c = lastState;
        d = callerContext;
    }
}
