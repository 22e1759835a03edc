package app.docs2;

import app.convert.PageExportCallback;

import java.util.ArrayList;

/**
 * Passes the list to the callback only while DocFileProvider.isActive is set.
 */
public final class SendListCoroutine extends X9.h_2 implements ea.p_2 {

    public final PageExportCallback callback;

    public final ArrayList list;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        SendListCoroutine sendListCoroutine = (SendListCoroutine) m((V9.d_2) obj2, scope);
        S9.m_2 unit = S9.m_2.a;
        sendListCoroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new SendListCoroutine(this.callback, this.list, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        // The flag is read but not cleared, so a later DismissCoroutine or NotifyCoroutine can
        // still report.
        if (DocFileProvider.isActive) {
            this.callback.f(this.list);
        }
        return S9.m_2.a;
    }

    public SendListCoroutine(PageExportCallback pageExportCallback, ArrayList arrayList, V9.d_2 continuation) {
        super(2, continuation);
        this.callback = pageExportCallback;
        this.list = arrayList;
    }
}
