package app.docs2;

import android.database.Cursor;
import android.net.Uri;

import basics.Unit;
import com.App;
import com.bumptech.glide.c_2;
import continuations.Continuation;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import scopes.CoroutineScope;
import utils.AppContext;
import utils.CursorUtil;

/**
 * Returns the _data column for uri. When the query gives no cursor or no rows, it returns
 * uri.getPath() instead.
 */
public final class QueryDataPathJob extends SuspendLambda implements Function2 {
    public final Uri uri;

    public QueryDataPathJob(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((QueryDataPathJob) create((Continuation) object2, (CoroutineScope) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new QueryDataPathJob(this.uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        c_2.F(object);
        Uri uri = this.uri;
        String path = uri.getPath();
        String[] projection = {"_data"};
        App app = App.instance;
        Cursor cursor = AppContext.get().getContentResolver().query(uri, projection, (String) null, (String[]) null, (String) null);
        if (cursor != null) {
            try {
                // Every row overwrites path, so the last row's value is returned. A null column
                // value replaces the getPath fallback with null.
                while (cursor.moveToNext()) {
                    path = cursor.getString(cursor.getColumnIndex(projection[0]));
                }
                cursor.close();
            } catch (Throwable throwable) {
                CursorUtil.closeFinally(cursor, throwable);
                throw throwable;
            }
            CursorUtil.closeFinally(cursor, (Throwable) null);
        }
        return path;
    }
}
