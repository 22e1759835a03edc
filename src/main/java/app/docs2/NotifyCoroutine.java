package app.docs2;

/**
 * Reports the value held in resultRef once while DocFileProvider.isActive is set, clearing the
 * flag first.
 */
public final class NotifyCoroutine extends X9.h_2 implements ea.p_2 {

    public final ea.l_2 callback;

    public final fa.p_2 resultRef;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        NotifyCoroutine notifyCoroutine = (NotifyCoroutine) m((V9.d_2) obj2, scope);
        S9.m_2 unit = S9.m_2.a;
        notifyCoroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new NotifyCoroutine(this.callback, this.resultRef, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        if (DocFileProvider.isActive) {
            DocFileProvider.isActive = false;
            // This is read when the coroutine runs, not when it was built, so a value stored after
            // launch is the one reported.
            Object result = this.resultRef.a;
            this.callback.f(result);
        }
        return S9.m_2.a;
    }

    public NotifyCoroutine(ea.l_2 callback, fa.p_2 resultRef, V9.d_2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.resultRef = resultRef;
    }
}
