/*
 * Room's open delegate for schema version 2: on a fresh database it creates the favorite, recent
 * and doc tables plus Room's master table, and on open or after a migration it reads each table
 * back and compares it with the expected columns. Create, open and drop events are forwarded to
 * the AppDatabase_Impl passed in. dropAllTables removes the same three tables that createAllTables
 * makes.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.torvozo.data.data.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema version 2 of p28d.db: creates the favorite, recent and doc tables, and checks an opened
 * or migrated database against them.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // The version Room compares with the one stored in the file to decide whether migrations
        // must run.
        super(2);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched; path, and file in doc, is the primary
        // key, so each holds one row per path.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, `pageRead` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `doc` (`file` TEXT NOT NULL, `fileName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `accessTime` INTEGER NOT NULL, `iconSource` INTEGER, `isFavorite` INTEGER NOT NULL, `idType` INTEGER NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`file`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps this schema identity hash in row 42 and compares it on each open, so it must
        // change whenever these tables change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b3245c435e47b69ca0b8ada820f1758')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `recent`");
        db.execSQL("DROP TABLE IF EXISTS `doc`");
        // The database object is told only after all three tables are gone.
        this.database.onDatabaseDestroyed(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        this.database.onDatabaseCreated(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        this.database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper removes FTS sync triggers before a migration alters tables; none of the
        // three tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> favoriteColumns = new HashMap<>(2);
        // Column arguments are name, type affinity, not-null, position in the primary key (1 for
        // the key, 0 for none), default value and origin; each must match what TableInfo.read
        // finds.
        favoriteColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        favoriteColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets mean no foreign keys and no indices are expected; the first table that
        // differs ends the check with its report.
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("favorite", favoriteColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> recentColumns = new HashMap<>(3);
        recentColumns.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        recentColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        recentColumns.put("pageRead", new TableInfo.Column("pageRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = check(db, new TableInfo("recent", recentColumns, new HashSet<>(0), new HashSet<>(0)));
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> docColumns = new HashMap<>(8);
        docColumns.put("file", new TableInfo.Column("file", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("accessTime", new TableInfo.Column("accessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // iconSource is the only nullable column, matching its definition without NOT NULL in
        // createAllTables.
        docColumns.put("iconSource", new TableInfo.Column("iconSource", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("idType", new TableInfo.Column("idType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        docColumns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return check(db, new TableInfo("doc", docColumns, new HashSet<>(0), new HashSet<>(0)));
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // TableInfo.read gets the columns, foreign keys and indices of the table as it exists in
        // the file.
        TableInfo found = TableInfo.read(db, expected.name);
        if (!expected.equals(found)) {
            // The message sets the expected and found tables side by side; Room raises an error
            // with this text when the result is invalid.
            return new RoomOpenHelper.ValidationResult(false, expected.name + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
