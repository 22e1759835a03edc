/*
 * Writes a status value to the recent-files row whose path equals the document's path.
 * invokeSuspend loads every recent row and picks the first match; if one exists, it runs the DAO's
 * shared clearAdapter statement inside a Room transaction with the status and that path bound.
 * With no match nothing is written. create copies doc and status into a new instance per
 * continuation.
 */
package app.docs2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.torvozo.data.model.DocFile;
import kotlin.coroutines.Continuation;
import data.dao.RecentDao;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import app.file.FileSlice;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import kotlin.ResultKt;

public final class UpdateDocStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocFile doc;
    public final int status;

    public UpdateDocStatusJob(DocFile docFile, int status, Continuation continuation) {
        super(2, continuation);
        this.doc = docFile;
        this.status = status;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((UpdateDocStatusJob) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateDocStatusJob(this.doc, this.status, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The scan is linear and stops at the first row whose path equals the doc's path.
        Iterator it = DocFileProvider.getRecentDao().getAll().iterator();
        Object match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(((FileSlice) match).path, this.doc.getFile())) {
                break;
            }
        }
        FileSlice recent = (FileSlice) match;
        if (recent != null) {
            DocFileProvider docFileProvider2 = DocFileProvider.lock;
            RecentDao recentDao = DocFileProvider.getRecentDao();
            RoomDatabase roomDatabase = recentDao.database;
            roomDatabase.beginTransaction();
            SharedSQLiteStatement deleteStatementFactory = recentDao.clearAdapter;
            // acquire hands out the DAO's reusable statement, and the finally block releases it so
            // later calls can reuse it.
            SupportSQLiteStatement acquire = deleteStatementFactory.acquire();
            // Bind indexes are 1-based: index 1 takes the status and index 2 the matched path,
            // with bindNull when the path is null.
            acquire.bindLong(1, (long) this.status);
            String path = recent.path;
            if (path == null) {
                acquire.bindNull(2);
            } else {
                acquire.bindString(2, path);
            }
            roomDatabase.assertNotSuspendingTransaction();
            try {
                acquire.executeUpdateDelete();
                // Reached only if executeUpdateDelete did not throw; otherwise endTransaction ends
                // the transaction without it being marked successful, so the change is rolled
                // back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
                deleteStatementFactory.release(acquire);
            }
        }
        return Unit.INSTANCE;
    }
}
