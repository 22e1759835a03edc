/*
 * Adds, looks up and removes FileRef entries in the favorite table through Room, matching rows by
 * path and blocking the calling thread. Each write runs in its own transaction, which is marked
 * successful only after the statement finishes, so an exception rolls it back.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.InsertAdapter;
import app.file.FileRef;

import com.torvozo.data.data.AppDatabase_Impl;

public final class FavoriteDao {
    public final AppDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final PathDeletionAdapter deleteAdapter;

    public FavoriteDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database, 8);
        // Kind 0 makes the adapter delete from the favorite table by path.
        this.deleteAdapter = new PathDeletionAdapter(database, 0);
    }

    public final void delete(FileRef fileRef) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            PathDeletionAdapter pathDeletionAdapter = this.deleteAdapter;
            // Acquired inside the transaction and released in the inner finally, before the
            // transaction ends, even if binding or the delete throws.
            SupportSQLiteStatement stmt = pathDeletionAdapter.acquire();
            try {
                // Binds fileRef's path to the single placeholder; a null path binds NULL, and
                // since path = NULL is never true in SQL, nothing is deleted.
                pathDeletionAdapter.bind(stmt, fileRef);
                stmt.executeUpdateDelete();
            } finally {
                pathDeletionAdapter.release(stmt);
            }
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /** The favorite row of path, or null when path is not a favorite. */
    public final FileRef findByPath(String path) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE path = ?", 1);
        query.bindString(1, path);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            // A path with no row returns null; when several rows match, only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Column indexes are looked up only after a row is known to exist.
            int pathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "path");
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "time");
            return new FileRef(cursor.getString(pathIndex), cursor.getLong(timeIndex));
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insert(FileRef fileRef) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // If the insert throws, the transaction ends without the success mark and the table
            // stays unchanged.
            this.insertAdapter.insert(fileRef);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
