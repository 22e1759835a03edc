package v0;

/**
 * Continuation for u_2.a; it keeps the owner and intermediate values across suspensions.
 */
public final class t_2 extends X9.c_2 {
    public Object d;
    public Object e;
    public Object f;
    public fa.p_2 g;
    public C_2 h;
    public Object i;
    public int k;
    public final u_2 j;

    public t_2(u_2 owner, X9.c_2 continuation) {
        super(continuation);
        j = owner;
    }

    @Override
    public final Object o(Object result) {
        this.i = result;
        // flag the continuation as resumed
        k |= 0x80000000;
        return j.a(null, this);
    }
}
