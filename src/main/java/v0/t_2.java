/*
 * Continuation for u_2.a that holds a Ref.ObjectRef, a C_2 and other saved values across
 * suspensions. On resume it saves the result and calls a on the owning u_2 with a null first
 * argument and itself.
 */
package v0;

public final class t_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object d;
    public Object e;
    public Object f;
    public kotlin.jvm.internal.Ref.ObjectRef g;
    public C_2 h;
    public Object i;
    public int k;
    public final u_2 j;

    public t_2(u_2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        j = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        // flag the continuation as resumed
        k |= 0x80000000;
        return j.a(null, this);
    }
}
