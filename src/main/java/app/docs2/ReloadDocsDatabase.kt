/*
 * Rebuilds the stored document table by scanning the app's docs folder and external storage, then
 * running StartupLoadJob on the main thread.
 */
package app.docs2

import android.os.Environment
import app.core.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ReloadDocsDatabase {
    suspend fun run() {
        // Stamped before scanning, so elapsed times computed from loadStartTime cover the whole
        // scan.
        DocFileProvider.loadStartTime = System.currentTimeMillis()
        val filesDir = AppContext.get().getFilesDir()
        // When there is no files directory, only external storage is scanned.
        if (filesDir != null) {
            DocFileProvider.scanDirectory(
                File(filesDir, "docs")
            )
        }
        DocFileProvider.scanDirectory(
            Environment.getExternalStorageDirectory()
        )

        val otherFiles = FileCategoryLists.otherFiles
        // addAll grows the shared otherFiles list in place, and distinct on a copy drops repeated
        // entries (by equals) before the database write.
        otherFiles.addAll(DocFileProvider.categorizedFiles)
        val updateList = ArrayList(otherFiles).distinct()

        // Replace the stored docs with the freshly scanned ones
        val dao = DocFileProvider.docDao
        dao.deleteAll()
        dao.insertAll(updateList)

        withContext(Dispatchers.Main) {
            StartupLoadJob(2, null).invokeSuspend(Unit)
        }
    }
}
