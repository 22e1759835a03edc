package data.dao;

import R0.p_2;

import W0.j_2;

import app.file.FileRef;
import app.file.FileSlice;

/**
 * Deletes by path: from favorite when kind is 0, and from recent otherwise. The entity must be a
 * FileRef for kind 0 and a FileSlice otherwise, or the cast fails.
 */
public final class PathDeletionAdapter extends R0.d_2 {
    public final int kind;

    public PathDeletionAdapter(p_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `favorite` WHERE `path` = ?";
            default:
                return "DELETE FROM `recent` WHERE `path` = ?";
        }
    }

    @Override
    public final void d(j_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                String path = ((FileRef) entity).path;
                // A null path binds SQL NULL. "path = NULL" matches no row, so nothing is deleted.
                if (path == null) {
                    statement.v(1);
                    return;
                } else {
                    statement.g(1, path);
                    return;
                }
            default:
                String path2 = ((FileSlice) entity).path;
                if (path2 == null) {
                    statement.v(1);
                    return;
                } else {
                    statement.g(1, path2);
                    return;
                }
        }
    }
}
