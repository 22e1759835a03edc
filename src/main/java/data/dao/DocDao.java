/*
 * Reads and writes rows of the doc table through Room, blocking the calling thread. Each write
 * opens a transaction, marks it successful only after the statement returns, and ends it in a
 * finally block, so an exception rolls the change back. getAll maps each row to a DocFile by
 * column name. The constructor builds the two adapters once, and every call reuses them.
 */
package data.dao;

import android.database.Cursor;

import app.db.DeleteAdapter;
import app.db.InsertAdapter;

import com.torvozo.data.data.AppDatabase_Impl;
import com.torvozo.data.model.DocFile;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DocDao {
    public final AppDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final DeleteAdapter deleteAdapter;

    /**
     * Both adapters use the same database, so their statements run inside the transactions this
     * DAO opens on it.
     */
    public DocDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database, 7);
        this.deleteAdapter = new DeleteAdapter(database, 12);
    }

    /** Empties the doc table. */
    public final void deleteAll() {
        RoomDatabase roomDatabase = this.database;
        // Room's guard that throws if this blocking call runs on a coroutine context inherited
        // from a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is taken before the transaction opens and released in the outer finally,
        // so it goes back to the adapter even when beginTransaction or the delete throws.
        SupportSQLiteStatement stmt = this.deleteAdapter.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Reached only after the delete returns; if executeUpdateDelete throws,
                // endTransaction runs without this mark and the delete is rolled back.
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            this.deleteAdapter.release(stmt);
        }
    }

    /** Stores every DocFile of docs in one transaction, replacing rows with the same file. */
    public final void insertAll(List docs) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also
            // undoes the elements already inserted by this call.
            this.insertAdapter.insert((Iterable) docs);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns every row of doc as a new DocFile in cursor order; an empty table gives an empty
     * list, not null.
     */
    public final ArrayList getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM doc", 0);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            // Indexes are looked up by name once, before the loop; if a column is missing,
            // getColumnIndexOrThrow throws before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "file");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fileName");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "accessTime");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "iconSource");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "idType");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "password");
            // Sized to the row count so that adding rows never grows the list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Built with placeholder arguments, then each mapped column is written through a
                // setter; anything not set below keeps the value the constructor gives it.
                DocFile docFile = new DocFile(null, null, 0L, 0L, null, false, 0, null, 0.0f, 32767);
                // The text columns and iconSource become null when the stored value is SQL NULL;
                // the other numeric columns are read directly.
                docFile.setFile(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow));
                docFile.setFileName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                docFile.setCreateTime(query.getLong(columnIndexOrThrow3));
                docFile.setAccessTime(query.getLong(columnIndexOrThrow4));
                docFile.setIconSource(query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5)));
                // isFavorite is stored as an integer: 0 gives false, and any other value, such as
                // 1, gives true.
                docFile.setFavorite(query.getInt(columnIndexOrThrow6) != 0);
                docFile.setIdType(query.getInt(columnIndexOrThrow7));
                docFile.setPassword(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                arrayList.add(docFile);
            }
            return arrayList;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the query object to
            // Room's pool.
            query.close();
            acquire.release();
        }
    }
}
