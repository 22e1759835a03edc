package app.docs2;

import app.dialog.ActionCallback;

import app.file.FileSlice;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reports the value of the FileSlice whose key matches, or 0 if none does.
 */
public final class FindItemCoroutine extends X9.h_2 implements ea.p_2 {

    public final ArrayList items;

    public final String key;

    public final ActionCallback callback;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        FindItemCoroutine findItemCoroutine = (FindItemCoroutine) m((V9.d_2) obj2, scope);
        S9.m_2 unit = S9.m_2.a;
        findItemCoroutine.o(unit);
        return unit;
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        String key = this.key;
        ActionCallback callback = this.callback;
        return new FindItemCoroutine(this.items, key, callback, continuation);
    }

    @Override
    public final Object o(Object obj) {
        Object found;
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        // Items must be FileSlice instances or the cast below throws. The first match stops the
        // search, so with duplicate keys the earliest item wins.
        Iterator it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (fa.i.a(((FileSlice) found).key, this.key)) {
                break;
            }
        }
        FileSlice fileSlice = (FileSlice) found;
        ActionCallback callback = this.callback;
        if (fileSlice != null) {
            callback.f(new Integer(fileSlice.value));
        } else {
            // 0 also means not found, so a caller cannot tell a missing key from a stored value of
            // 0.
            callback.f(new Integer(0));
        }
        return S9.m_2.a;
    }

    public FindItemCoroutine(ArrayList arrayList, String str, ActionCallback actionCallback, V9.d_2 continuation) {
        super(2, continuation);
        this.items = arrayList;
        this.key = str;
        this.callback = actionCallback;
    }
}
