/*
 * Supplies Room with the insert SQL and the value binding for one of three tables. The kind given
 * at construction selects both, so the statement and the binder use the same column list. Room
 * calls bind for each entity with the statement built from createQuery, and positions count from
 * 1.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.file.FileRef;
import app.file.FileSlice;

import com.torvozo.data.model.DocFile;

/**
 * Insert statement of one table, chosen by kind: 7 doc (DocFile), 8 favorite (FileRef), 9 recent
 * (FileSlice). A row with the same primary key is replaced.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Any kind other than 7 or 8 gives the recent table, in both methods.
        switch (this.kind) {
            case 7:
                return "INSERT OR REPLACE INTO `doc` (`file`,`fileName`,`createTime`,`accessTime`,`iconSource`,`isFavorite`,`idType`,`password`) VALUES (?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `favorite` (`path`,`time`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `recent` (`path`,`time`,`pageRead`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Each bind position follows the column order of the matching INSERT. For example, a
        // favorite at path "/a.pdf" with time 100 binds "/a.pdf" at 1 and 100 at 2.
        switch (this.kind) {
            case 7: {
                DocFile doc = (DocFile) entity;
                statement.bindString(1, doc.getFile());
                statement.bindString(2, doc.getFileName());
                statement.bindLong(3, doc.getCreateTime());
                statement.bindLong(4, doc.getAccessTime());
                // iconSource may be null, in which case the column gets SQL NULL rather than a
                // number.
                if (doc.getIconSource() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, doc.getIconSource().longValue());
                }
                // SQLite has no boolean type, so isFavorite is stored as 1 or 0.
                statement.bindLong(6, doc.isFavorite() ? 1L : 0L);
                statement.bindLong(7, doc.getIdType());
                statement.bindString(8, doc.getPassword());
                return;
            }
            case 8: {
                FileRef favorite = (FileRef) entity;
                statement.bindString(1, favorite.path);
                statement.bindLong(2, favorite.time);
                return;
            }
            default: {
                FileSlice recent = (FileSlice) entity;
                statement.bindString(1, recent.path);
                statement.bindLong(2, recent.time);
                statement.bindLong(3, recent.pageRead);
                return;
            }
        }
    }
}
