/*
 * Concrete Room database for the favorite, recent and doc tables. createOpenHelper builds a
 * RoomOpenHelper whose open delegate calls back into the create, open and destroy hooks, which
 * forward to the registered callbacks. The open hook also stores the connection and starts the
 * invalidation tracker. Each DAO is created lazily, once, behind a volatile double-checked lock,
 * and clearAllTables empties the three tables in one transaction before checkpointing and
 * vacuuming.
 */
package com.torvozo.data.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import data.dao.DocDao;
import data.dao.FavoriteDao;
import data.dao.RecentDao;

import database.AppDatabaseOpenDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile FavoriteDao favoriteDao;
    public volatile RecentDao recentDao;
    public volatile DocDao docDao;

    /** Called by the open delegate when the database file is first created. */
    public final void onDatabaseCreated(SupportSQLiteDatabase db) {
        // mCallbacks is null when no callback was registered, so each hook checks it before
        // looping.
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Called by the open delegate on every open: the tracker starts watching the tables. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        // The connection is stored and the tracker set up before any onOpen callback runs.
        this.mDatabase = db;
        internalInitInvalidationTracker(db);
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Called by the open delegate after a destructive migration dropped the tables. */
    public final void onDatabaseDestroyed(SupportSQLiteDatabase db) {
        if (this.mCallbacks != null) {
            for (RoomDatabase.Callback callback : this.mCallbacks) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two maps are empty, and the three names are the tables whose changes the tracker
        // reports.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "favorite", "recent", "doc");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate receives the open helper's create, open and migration events and calls the
        // hooks above.
        RoomOpenHelper callback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "7b3245c435e47b69ca0b8ada820f1758", "6cdda4bb0b500a20f84fe8467843ccfb");
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, callback, false, false);
        // The helper comes from the configured factory, so the builder chooses the SQLite
        // implementation.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so schema changes depend on migrations supplied through
        // the configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Each DAO maps to an empty list because none needs a type converter.
        map.put(FavoriteDao.class, Collections.emptyList());
        map.put(RecentDao.class, Collections.emptyList());
        map.put(DocDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Room's assertNotMainThread throws on the main thread unless the builder allowed
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure rolls back every one of them.
            super.beginTransaction();
            db.execSQL("DELETE FROM `favorite`");
            db.execSQL("DELETE FROM `recent`");
            db.execSQL("DELETE FROM `doc`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws: the transaction ends, then a full WAL checkpoint
            // writes pages back to the main file.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it runs only when none is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final DocDao docDao() {
        DocDao dao;
        // The volatile read lets later calls skip the lock, and the second check inside the lock
        // stops two threads from each creating a DAO.
        if (this.docDao != null) {
            return this.docDao;
        }
        synchronized (this) {
            try {
                if (this.docDao == null) {
                    this.docDao = new DocDao(this);
                }
                dao = this.docDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final FavoriteDao favoriteDao() {
        FavoriteDao dao;
        // Same double-checked creation as docDao, so one FavoriteDao serves all callers.
        if (this.favoriteDao != null) {
            return this.favoriteDao;
        }
        synchronized (this) {
            try {
                if (this.favoriteDao == null) {
                    this.favoriteDao = new FavoriteDao(this);
                }
                dao = this.favoriteDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }

    @Override // com.torvozo.data.data.AppDatabase
    public final RecentDao recentDao() {
        RecentDao dao;
        // Same double-checked creation as docDao, so one RecentDao serves all callers.
        if (this.recentDao != null) {
            return this.recentDao;
        }
        synchronized (this) {
            try {
                if (this.recentDao == null) {
                    this.recentDao = new RecentDao(this);
                }
                dao = this.recentDao;
            } catch (Throwable th) {
                throw th;
            }
        }
        return dao;
    }
}
