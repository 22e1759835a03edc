/*
 * Looks up the display name of a content URI by querying the app's content resolver and reading
 * the _display_name column of the first row. The name comes back empty when the cursor is null,
 * has no rows or lacks that column. invoke returns the body's result, so the caller receives the
 * string directly.
 */
package app.docs2;

import app.core.AppContext;
import android.database.Cursor;
import android.net.Uri;

import com.App;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisplayNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Queried with no projection, selection or sort order, so every column of the matching rows is
     * returned.
     */
    public final Uri uri;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((DisplayNameCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisplayNameCoroutine(this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        App app = App.instance;
        Cursor query = AppContext.getContext().getContentResolver().query(this.uri, null, null, null, null, null);
        String str = "";
        if (query != null) {
            try {
                // Only the first row is read; any further rows are ignored.
                if (query.moveToFirst()) {
                    try {
                        str = query.getString(query.getColumnIndexOrThrow("_display_name"));
                    } catch (Exception e) {
                        // a missing display name column leaves the name empty
                    }
                }
            } catch (Throwable th) {
                // A failure while reading closes the cursor, with the original error attached,
                // before the error propagates to the caller.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(query, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        if (query != null) {
            query.close();
        }
        return str;
    }

    public DisplayNameCoroutine(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
    }
}
