/*
 * Looks up the _data column for a content URI through the ContentResolver from AppContext.get()
 * and returns it from invokeSuspend, falling back to the URI's own path. create copies the URI
 * into a new instance for each continuation.
 */
package app.docs2;

import android.database.Cursor;
import android.net.Uri;

import kotlin.Unit;
import com.App;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.core.AppContext;
import kotlin.io.CloseableKt;
import kotlin.ResultKt;

public final class QueryDataPathJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;

    public QueryDataPathJob(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((QueryDataPathJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryDataPathJob(this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Uri uri = this.uri;
        // Fallback result, kept when the query returns a null cursor or no rows.
        String path = uri.getPath();
        String[] projection = {"_data"};
        App app = App.instance;
        Cursor cursor = AppContext.get().getContentResolver().query(uri, projection, (String) null, (String[]) null, (String) null);
        if (cursor != null) {
            try {
                // Every row overwrites path, so with several rows the last row's value is
                // returned.
                while (cursor.moveToNext()) {
                    path = cursor.getString(cursor.getColumnIndex(projection[0]));
                }
                cursor.close();
            } catch (Throwable throwable) {
                // closeFinally closes the cursor and rethrows the original error, so a failure
                // while reading propagates out of the job.
                CloseableKt.closeFinally(cursor, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(cursor, (Throwable) null);
        }
        return path;
    }
}
