package v0;

/**
 * Predicate over states: true while the expected state is still current and is neither a_2 nor
 * g_2.
 */
public final class o_2 extends X9.h_2 implements ea.p_2 {
    public Object e;
    public final D f;

    public o_2(D expected, V9.d_2 continuation) {
        super(2, continuation);
        f = expected;
    }

    @Override
    public final Object j(Object value, Object continuation) {
        D state = (D) value;
        // Each call works on a fresh copy from m, so concurrent checks never share e.
        return ((o_2) m((V9.d_2) continuation, state)).o(S9.m_2.a);
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object value) {
        // The copy keeps the expected state f and stores the value to test in e.
        o_2 copy = new o_2(f, continuation);
        copy.e = value;
        return copy;
    }

    @Override
    public final Object o(Object result) {
        W9.a_2 suspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(result);
        D current = (D) this.e;
        D expected = this.f;
        // true only while the expected state is still current and is neither data nor final
        return !(expected instanceof a_2) && !(expected instanceof g_2) && current == expected;
    }
}
