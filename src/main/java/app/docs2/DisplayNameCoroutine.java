package app.docs2;

import android.database.Cursor;
import android.net.Uri;

import com.App;

/**
 * Looks up the display name of a content URI, and o returns it.
 */
public final class DisplayNameCoroutine extends X9.h_2 implements ea.p_2 {

    public final Uri uri;

    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        return ((DisplayNameCoroutine) m((V9.d_2) obj2, scope)).o(S9.m_2.a);
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new DisplayNameCoroutine(this.uri, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        App app = App.instance;
        // A null projection asks for all columns.
        Cursor query = s4.a_2.a().getContentResolver().query(this.uri, null, null, null, null, null);
        // The name stays empty when there is no cursor, no row or no display name column. A null
        // column value comes back as null.
        String str = "";
        if (query != null) {
            try {
                // Only the first row is read.
                if (query.moveToFirst()) {
                    try {
                        str = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    } catch (Exception e) {
                        // a missing display name column leaves the name empty
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    s4.b_2.e(query, th);
                    throw th2;
                }
            }
            s4.b_2.e(query, null);
        }
        if (query != null) {
            query.close();
        }
        return str;
    }

    public DisplayNameCoroutine(Uri uri, V9.d_2 continuation) {
        super(2, continuation);
        this.uri = uri;
    }
}
