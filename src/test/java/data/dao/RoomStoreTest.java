/*
 * Robolectric tests of the Room database that the app's dependency graph provides. One test writes
 * a version-1 SQLite file by hand, with favorite and recent tables and one row in each, then opens
 * it through the graph. It checks that the rows survive and that an empty doc table now exists.
 * The other test inserts, replaces and deletes favourites and recents. Both share one worker
 * thread for every DAO call and keep the opened database so it is closed after each test.
 */
package data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import app.di.SingletonComponentImpl;
import app.file.FileRef;
import app.file.FileSlice;

import com.App;
import com.torvozo.data.data.AppDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites and recents in p28d.db, and the upgrade of a version-1 file. */
@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {
    /**
     * One worker thread, shut down after each test.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AppDatabase db;

    @After
    public void close() {
        // db stays null if a test fails before open().
        if (db != null) db.close();
        io.shutdown();
    }

    /** The database of the app's graph (SwitchingProvider case 3), opened on first use. */
    private AppDatabase open() {
        SingletonComponentImpl graph = (SingletonComponentImpl) ((App) RuntimeEnvironment.getApplication()).generatedComponent();
        db = (AppDatabase) graph.appDatabaseProvider.get();
        return db;
    }

    /** Room refuses the main thread, so each call runs on a worker. */
    private <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks until the work ends; an exception thrown by the work comes back wrapped in
        // an ExecutionException.
        return io.submit(work).get();
    }

    @Test
    public void versionOneFileIsUpgradedAndKeepsItsRows() throws Exception {
        // The file must exist before open(), so the graph's Room database finds it and upgrades it
        // instead of creating a new one.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("p28d.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `favorite` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        v1.execSQL("CREATE TABLE `recent` (`path` TEXT NOT NULL, `time` INTEGER NOT NULL, `pageRead` INTEGER NOT NULL, PRIMARY KEY(`path`))");
        v1.execSQL("INSERT INTO favorite (path, time) VALUES ('/sdcard/a.pdf', 11)");
        v1.execSQL("INSERT INTO recent (path, time, pageRead) VALUES ('/sdcard/b.docx', 22, 3)");
        // Sets SQLite's user_version, which Room reads as the schema version to migrate from.
        v1.setVersion(1);
        // Closed here so Room opens the file on its own connection.
        v1.close();

        AppDatabase upgraded = open();
        FileRef kept = onIo(() -> upgraded.favoriteDao().findByPath("/sdcard/a.pdf"));
        // Time 11 is the value written into the version-1 file above.
        assertEquals(11L, kept.time);
        ArrayList recents = onIo(() -> upgraded.recentDao().getAll());
        assertEquals(1, recents.size());
        assertEquals(3, ((FileSlice) recents.get(0)).pageRead);
        // Counts tables named doc in sqlite_master; 1 means the upgrade created it.
        int docTables = onIo(() -> {
            try (Cursor c = upgraded.getOpenHelper().getReadableDatabase().query("SELECT name FROM sqlite_master WHERE type='table' AND name='doc'")) {
                return c.getCount();
            }
        });
        assertEquals(1, docTables);
        assertTrue(onIo(() -> upgraded.docDao().getAll()).isEmpty());
    }

    @Test
    public void favouritesAndRecentsRoundTrip() throws Exception {
        AppDatabase store = open();
        FavoriteDao favorites = store.favoriteDao();
        RecentDao recents = store.recentDao();
        // Callable must return a value, so calls that return nothing return null.
        onIo(() -> { favorites.insert(new FileRef("/docs/x.pdf", 5L)); return null; });
        assertEquals(5L, onIo(() -> favorites.findByPath("/docs/x.pdf")).time);
        // Deleting needs only the path.
        onIo(() -> { favorites.delete(new FileRef("/docs/x.pdf")); return null; });
        assertNull(onIo(() -> favorites.findByPath("/docs/x.pdf")));

        // Two inserts on the same path, at time 7 and then time 9.
        onIo(() -> { recents.insert(new FileSlice("/docs/y.txt", 7L)); recents.insert(new FileSlice("/docs/y.txt", 9L)); return null; });
        ArrayList rows = onIo(recents::getAll);
        // The same path again replaces the row instead of adding one.
        assertEquals(1, rows.size());
        // The later insert, time 9, is the row that remains.
        assertEquals(9L, ((FileSlice) rows.get(0)).time);
        // A path-only FileSlice is enough to delete the row.
        onIo(() -> { recents.delete(new FileSlice("/docs/y.txt")); return null; });
        assertTrue(onIo(recents::getAll).isEmpty());
    }
}
