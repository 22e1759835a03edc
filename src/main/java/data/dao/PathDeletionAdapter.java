/*
 * Builds and binds a delete-by-path statement for one of two tables, chosen by kind: 0 targets
 * favorite and takes the path from a FileRef, and any other value targets recent and takes it from
 * a FileSlice.
 */
package data.dao;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.file.FileRef;
import app.file.FileSlice;

public final class PathDeletionAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final int kind;

    public PathDeletionAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `favorite` WHERE `path` = ?";
            default:
                return "DELETE FROM `recent` WHERE `path` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                String path = ((FileRef) entity).path;
                if (path == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, path);
                    return;
                }
            default:
                String path2 = ((FileSlice) entity).path;
                if (path2 == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, path2);
                    return;
                }
        }
    }
}
