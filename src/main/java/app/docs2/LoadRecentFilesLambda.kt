/*
 * Loads favorites and recent files from Room into DocFileProvider fields. Favorites are read
 * twice, once as full rows and once as paths only. Three jobs then run concurrently: the full
 * storage scan, a quick load and the image query. The images are published as soon as they arrive.
 * The other jobs are awaited, and then the load times are logged to Firebase Analytics. Once
 * loadTimeLogged is set, later calls skip both the quick load and the logging.
 */
package app.docs2

import android.database.Cursor
import android.os.Bundle
import android.util.Log
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.App
import com.google.firebase.analytics.FirebaseAnalytics
import com.torvozo.common.component.firebase.jsonmodel.AdPlanGap
import app.file.FileRef
import app.file.FileSlice
import data.dao.FavoriteDao
import data.dao.RecentDao
import firebase.remoteconfig.RemoteConfigManager
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadRecentFilesLambda(quickLoadTime: Ref.LongRef) {
    // Favorites, newest first
    val favoriteDao: FavoriteDao
    favoriteDao = DocFileProvider.getFavoriteDao()
    val favoriteQuery: RoomSQLiteQuery
    favoriteQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite ORDER BY time DESC", 0)
    val favoriteDatabase: RoomDatabase
    favoriteDatabase = favoriteDao.database
    // Room's check that this blocking query is not issued from inside a suspending transaction on
    // this thread.
    favoriteDatabase.assertNotSuspendingTransaction()
    val favoriteCursor: Cursor
    favoriteCursor = favoriteDatabase.query(favoriteQuery, null)
    val favoriteList: java.util.ArrayList<FileRef> = try {
        // getColumnIndexOrThrow throws if the column is missing; the finally block still closes
        // the cursor and releases the pooled query.
        val pathIndex: Int = getColumnIndexOrThrow(favoriteCursor, "path")
        val timeIndex: Int = getColumnIndexOrThrow(favoriteCursor, "time")
        val entries = java.util.ArrayList<FileRef>(favoriteCursor.count)
        while (favoriteCursor.moveToNext()) {
            val path: String? = if (favoriteCursor.isNull(pathIndex)) null else favoriteCursor.getString(pathIndex)
            val time: Long = favoriteCursor.getLong(timeIndex)
            // A null path becomes an empty string here, while the paths-only list below keeps
            // nulls as null.
            entries.add(FileRef(path ?: "", time))
        }
        entries
    } finally {
        favoriteCursor.close()
        favoriteQuery.release()
    }
    DocFileProvider.favoriteEntries = favoriteList

    // Favorite paths only, in the same order
    val pathDao: FavoriteDao
    pathDao = DocFileProvider.getFavoriteDao()
    val pathQuery: RoomSQLiteQuery
    pathQuery = RoomSQLiteQuery.acquire("SELECT path FROM favorite ORDER BY time DESC", 0)
    val pathDatabase: RoomDatabase
    pathDatabase = pathDao.database
    pathDatabase.assertNotSuspendingTransaction()
    val pathCursor: Cursor
    pathCursor = pathDatabase.query(pathQuery, null)
    val pathList: java.util.ArrayList<String?> = try {
        val paths = java.util.ArrayList<String?>(pathCursor.count)
        while (pathCursor.moveToNext()) {
            // Column 0 is the only selected column, path.
            paths.add(if (pathCursor.isNull(0)) null else pathCursor.getString(0))
        }
        paths
    } finally {
        pathCursor.close()
        pathQuery.release()
    }
    DocFileProvider.favoritePaths = pathList

    // Recently opened files, newest first
    val recentDao: RecentDao
    recentDao = DocFileProvider.getRecentDao()
    val recentQuery: RoomSQLiteQuery
    recentQuery = RoomSQLiteQuery.acquire("SELECT * FROM recent ORDER BY time DESC", 0)
    val recentDatabase: RoomDatabase
    recentDatabase = recentDao.database
    recentDatabase.assertNotSuspendingTransaction()
    val recentCursor: Cursor
    recentCursor = recentDatabase.query(recentQuery, null)
    val recentList: java.util.ArrayList<FileSlice> = try {
        val pathIndex: Int = getColumnIndexOrThrow(recentCursor, "path")
        val timeIndex: Int = getColumnIndexOrThrow(recentCursor, "time")
        val pageReadIndex: Int = getColumnIndexOrThrow(recentCursor, "pageRead")
        val entries = java.util.ArrayList<FileSlice>(recentCursor.count)
        while (recentCursor.moveToNext()) {
            val path: String? = if (recentCursor.isNull(pathIndex)) null else recentCursor.getString(pathIndex)
            val time: Long = recentCursor.getLong(timeIndex)
            val pageRead: Int = recentCursor.getInt(pageReadIndex)
            // A null path in a recent row also becomes an empty string, and pageRead is stored
            // alongside the time.
            entries.add(FileSlice(path ?: "", time, pageRead))
        }
        entries
    } finally {
        recentCursor.close()
        recentQuery.release()
    }
    DocFileProvider.recentEntries = recentList

    // Started with async in the receiver scope, so the scan runs alongside the jobs below and does
    // not block this function until the awaits.
    val allFilesJob = async { loadAllFilesLambda() }
    // The quick load gets the scan's Deferred and quickLoadTime. It is started only while timing
    // has not been logged; otherwise it is null and dropped from the await below.
    val quickLoadJob = if (!DocFileProvider.loadTimeLogged) async { quickLoadLambda(allFilesJob, quickLoadTime) } else null
    val filesJob = async { loadDisplayedFilesLambda() }
    // Images are awaited on their own and posted first. postValue can be called from a background
    // thread, and a null result is posted as an empty list.
    val files = filesJob.await()
    DocFileProvider.imageLiveData.postValue(files ?: java.util.ArrayList<Any?>())

    // awaitAll rethrows the first failure of either job, which skips the logging below.
    listOfNotNull(allFilesJob, quickLoadJob).awaitAll()

    if (!DocFileProvider.loadTimeLogged) {
        val loadTime: Long
        loadTime = System.currentTimeMillis() - DocFileProvider.loadStartTime
        val adPlanGap: AdPlanGap
        adPlanGap = RemoteConfigManager.planGap
        val quickTime: Long
        quickTime = quickLoadTime.element
        val bundle: Bundle
        bundle = Bundle()
        val loadSeconds: Double
        // Milliseconds become seconds shown with one decimal by "#0.0"; for example, 12345 ms is
        // 12.345 and is logged as "12.3", and 800 ms as "0.8".
        loadSeconds = loadTime / 1000.0
        val quickSeconds: Double
        quickSeconds = quickTime / 1000.0
        val decimalFormat: DecimalFormat
        decimalFormat = DecimalFormat("#0.0")
        bundle.putString("load_time_full_final", decimalFormat.format(loadSeconds))
        bundle.putString("load_quick_with_db_final", decimalFormat.format(quickSeconds))
        val tag: String
        tag = RemoteConfigManager.logTag
        Log.d(tag, "putLogLoadOverTime1: " + decimalFormat.format(loadSeconds))
        Log.d(tag, "putLogLoadOverTime2: " + decimalFormat.format(quickSeconds))
        FirebaseAnalytics.getInstance(App.instance).logEvent("load_all_file_time_final", bundle)
        // Set after the event is sent, so the quick load and this event happen at most once while
        // the flag stays true.
        DocFileProvider.loadTimeLogged = true
    }
}

/** The full scan of the storage; it publishes its result itself (see ReloadDocsDatabase). */
private suspend fun loadAllFilesLambda() {
    ReloadDocsDatabase().run()
}

/** The quick load from the stored docs and the media store (see TwoStepDocsJob). */
private suspend fun quickLoadLambda(allFilesJob: Deferred<*>, quickLoadTime: Ref.LongRef) {
    TwoStepDocsJob(allFilesJob, quickLoadTime).run()
}

/** The images of the device, newest first (see ImageQueryCoroutine). */
@Suppress("UNCHECKED_CAST")
private fun loadDisplayedFilesLambda(): java.util.ArrayList<Any?>? {
    // The unchecked cast leaves a null result as null; the caller turns it into an empty list.
    return ImageQueryCoroutine(2, null).invokeSuspend(Unit) as java.util.ArrayList<Any?>?
}
