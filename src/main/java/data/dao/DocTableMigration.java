/*
 * Upgrades the schema by creating the doc table that DocDao reads and writes.
 */
package data.dao;

public final class DocTableMigration extends androidx.room.migration.Migration {
    public DocTableMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Fails fast when db is null, before any SQL runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "database");
        // IF NOT EXISTS leaves an existing doc table as it is, so the step also works on a
        // database that already has the table; file is the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS doc (\n    file TEXT NOT NULL PRIMARY KEY,\n    fileName TEXT NOT NULL,\n    createTime INTEGER NOT NULL,\n    accessTime INTEGER NOT NULL,\n    iconSource INTEGER,\n    isFavorite INTEGER NOT NULL, \n    idType INTEGER NOT NULL,\n    password TEXT NOT NULL\n)");
    }
}
