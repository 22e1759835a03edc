package data.dao;

import android.database.Cursor;

import R0.p_2;
import R0.r_2;

import W0.j_2;

import app.db.DeleteAdapter;
import app.db.InsertAdapter;
import app.file.FileSlice;

import com.torvozo.data.data.AppDatabase_Impl;

import java.util.ArrayList;

/**
 * Gives access to the recent table: insert, delete by path, and read all rows.
 */
public final class RecentDao {
    public final AppDatabase_Impl database;
    public final InsertAdapter insertAdapter;
    public final PathDeletionAdapter deleteAdapter;
    public final DeleteAdapter clearAdapter;

    public RecentDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database, 9);
        this.deleteAdapter = new PathDeletionAdapter(database, 1);
        this.clearAdapter = new DeleteAdapter(database, 13);
    }

    /**
     * The statement is released even if execution fails. m() runs only after a successful delete,
     * and i() always runs.
     */
    public final void delete(FileSlice fileSlice) {
        p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            PathDeletionAdapter pathDeletionAdapter = this.deleteAdapter;
            j_2 stmt = pathDeletionAdapter.a();
            try {
                pathDeletionAdapter.d(stmt, fileSlice);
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
     * Returns one FileSlice per row, or an empty list when there are none. A NULL path is kept as
     * null.
     */
    public final ArrayList getAll() {
        r_2 acquire = r_2.f(0, "SELECT * FROM recent");
        p_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor query = roomDatabase.k(acquire);
        try {
            int columnIndexOrThrow = com.bumptech.glide.d_2.m(query, "path");
            int columnIndexOrThrow2 = com.bumptech.glide.d_2.m(query, "time");
            int columnIndexOrThrow3 = com.bumptech.glide.d_2.m(query, "pageRead");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new FileSlice(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            // Closed in finally so that an exception while reading does not leave the cursor open.
            query.close();
            acquire.release();
        }
    }

    /**
     * m() runs only if the insert returns normally; i() runs in every case.
     */
    public final void insert(FileSlice fileSlice) {
        p_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertAdapter.insert(fileSlice);
            roomDatabase.m();
        } finally {
            roomDatabase.i();
        }
    }
}
