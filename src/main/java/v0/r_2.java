package v0;

public final class r_2 extends X9.c_2 {
    public Object d;
    public C_2 e;
    public oa.q_2 f;
    public Object g;
    public int i;
    public final C_2 h;

    public r_2(C_2 store, X9.c_2 continuation) {
        super(continuation);
        h = store;
    }

    @Override
    public final Object o(Object result) {
        this.g = result;
        // flag the continuation as resumed
        i |= 0x80000000;
        // Resumes C_2.b from this object, which holds the store and the saved result.
        return C_2.b(h, null, this);
    }
}
