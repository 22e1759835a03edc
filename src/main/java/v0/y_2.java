package v0;

public final class y_2 extends X9.c_2 {
    public Object d;
    public Object e;
    public Object f;
    public int h;
    public final C_2 g;

    public y_2(C_2 store, X9.c_2 continuation) {
        super(continuation);
        g = store;
    }

    @Override
    public final Object o(Object result) {
        this.f = result;
        // flag the continuation as resumed
        h |= 0x80000000;
        // Re-enters C_2.h with this object, where its locals were saved.
        return g.h(this);
    }
}
