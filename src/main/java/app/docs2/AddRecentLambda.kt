/*
 * Moves a document to the front of the in-memory pinned list and trims that list to 40 entries.
 * Each entry trimmed off the tail also loses its row in the recent table. The document's own row
 * is then rewritten with the current time, and the recent state is refreshed on the main thread.
 */
package app.docs2

import app.file.FileSlice
import com.torvozo.data.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addRecentLambda(docFile: DocFile) {
    // Removing before re-adding keeps the document in the list only once, and index 0 makes it the
    // newest entry.
    DocFileProvider.pinnedFiles.remove(docFile)

    DocFileProvider.pinnedFiles.add(0, docFile)

    // Keep at most 40 entries, dropping the oldest ones
    if(DocFileProvider.pinnedFiles.size <= 40) {} else {
        var trimming: Boolean
        trimming = true

        while (trimming){
            val file: DocFile
            file = DocFileProvider.pinnedFiles.get(DocFileProvider.pinnedFiles.size - 1) as DocFile
            DocFileProvider.getRecentDao().delete(FileSlice(file.getFile()))

            DocFileProvider.pinnedFiles.remove(file)

            if(DocFileProvider.pinnedFiles.size <= 40) trimming = false else {}
        }
    }

    // The delete runs before the insert, so the row written for this path is the one stamped with
    // the current time.
    DocFileProvider.getRecentDao().delete(FileSlice(docFile.getFile()))

    DocFileProvider.getRecentDao().insert(FileSlice(docFile.getFile(), System.currentTimeMillis()))

    withContext(Dispatchers.Main) {
        DocFileProvider.refreshRecentState()
    }

}
