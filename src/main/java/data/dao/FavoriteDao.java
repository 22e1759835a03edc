package data.dao;

import androidx.room.RoomDatabase;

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
        this.deleteAdapter = new PathDeletionAdapter(database, 0);
    }

    /**
     * The statement is released in the inner finally even if execution throws. roomDatabase.m() is
     * reached only after a successful delete, while i() always runs.
     */
    public final void delete(FileRef fileRef) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            PathDeletionAdapter pathDeletionAdapter = this.deleteAdapter;
            SupportSQLiteStatement stmt = pathDeletionAdapter.acquire();
            try {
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

    /**
     * Same pattern as delete: m() runs only if the insert returns normally, and i() runs in every
     * case.
     */
    public final void insert(FileRef fileRef) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.insertAdapter.insert(fileRef);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
