/*
 * Keeps FileSlice entries, each a path, a time and a pageRead value, in the recent table through
 * Room, blocking the calling thread. Every write runs in its own transaction, which is marked
 * successful only after the statement finishes, so a failure leaves the table unchanged. getAll
 * maps every row back into a FileSlice.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.DeleteAdapter;
import app.db.InsertAdapter;
import app.file.FileSlice;

import com.torvozo.data.data.AppDatabase_Impl;

import java.util.ArrayList;

public final class RecentDao {
    public final AppDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final PathDeletionAdapter deleteAdapter;
    public final DeleteAdapter clearAdapter;

    public RecentDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database, 9);
        // Kind 1 makes the adapter delete from the recent table by path.
        this.deleteAdapter = new PathDeletionAdapter(database, 1);
        this.clearAdapter = new DeleteAdapter(database, 13);
    }

    public final void delete(FileSlice fileSlice) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            PathDeletionAdapter pathDeletionAdapter = this.deleteAdapter;
            // Acquired and released inside the transaction; the inner finally returns the
            // statement even if binding or the delete throws.
            SupportSQLiteStatement stmt = pathDeletionAdapter.acquire();
            try {
                // A FileSlice with a null path binds NULL and deletes nothing.
                pathDeletionAdapter.bind(stmt, fileSlice);
                stmt.executeUpdateDelete();
            } finally {
                pathDeletionAdapter.release(stmt);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns every recent row in cursor order; an empty table gives an empty list.
     */
    public final ArrayList getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recent", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            // Indexes are resolved once by name; a missing column throws before any row is mapped.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "path");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "time");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "pageRead");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // path becomes null for SQL NULL; time and pageRead are read directly as numbers.
                arrayList.add(new FileSlice(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // Closes the cursor and returns the query to Room's pool even if mapping fails.
            query.close();
            acquire.release();
        }
    }

    public final void insert(FileSlice fileSlice) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // A failed insert ends the transaction without the success mark, so nothing is
            // written.
            this.insertAdapter.insert(fileSlice);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
