/*
 * Walks a directory tree depth-first and records each file whose extension is pdf, in any case, as
 * a FileMeta. An entry is marked ready when the FavoriteDao finds a record for its absolute path.
 * collectPdfs recurses into subfolders and calls checkReady once for every match, so each PDF
 * costs one DAO lookup on the IO dispatcher.
 */
package scan

import app.model2.FileMeta
import app.scanlist.PdfSyncItem
import data.dao.FavoriteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FileScanner(val config: FavoriteDao) {

    /** Changes made to scanned PDFs on other screens (renames, deletes), newest last. */
    @JvmField
    var results = ArrayList<PdfSyncItem>()

    suspend fun collectPdfs(result: ArrayList<FileMeta>, directory: File) {
        if (directory.isDirectory) {
            // listFiles returns null on an I/O error or denied access, and such a directory is
            // skipped silently.
            val children = directory.listFiles() ?: return
            for (child in children) collectPdfs(result, child)
        } else if (directory.extension.equals("pdf", ignoreCase = true)) {
            val path = directory.absolutePath
            val lastModified = File(path).lastModified()
            val meta = FileMeta().also {
                it.name = path
                it.lastModified = lastModified
                it.ready = false
            }
            checkReady(meta)
            result.add(meta)
        }
    }

    suspend fun checkReady(meta: FileMeta) {
        val entry = withContext(Dispatchers.IO) { config.findByPath(meta.name) }
        meta.ready = entry != null
    }
}
