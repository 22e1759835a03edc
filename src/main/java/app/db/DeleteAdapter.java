package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A shared statement chosen by kind: 12 empties the doc table; 13 sets a recent row's pageRead
 * (argument 1) by path (argument 2).
 */
public final class DeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public DeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 12:
                return "DELETE FROM doc";
            default:
                return "UPDATE recent SET pageRead = ? WHERE path = ?";
        }
    }
}
