package data.dao;

import R0.p_2;

import W0.j_2;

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
        p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            PathDeletionAdapter pathDeletionAdapter = this.deleteAdapter;
            j_2 stmt = pathDeletionAdapter.a();
            try {
                pathDeletionAdapter.d(stmt, fileRef);
                stmt.e();
            } finally {
                pathDeletionAdapter.c(stmt);
            }
            roomDatabase.m();
        } finally {
            roomDatabase.i();
        }
    }

    /**
     * Same pattern as delete: m() runs only if the insert returns normally, and i() runs in every
     * case.
     */
    public final void insert(FileRef fileRef) {
        p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.insert(fileRef);
            roomDatabase.m();
        } finally {
            roomDatabase.i();
        }
    }
}
