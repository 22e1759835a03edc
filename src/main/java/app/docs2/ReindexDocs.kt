/*
 * Reads every recent-document record from the DAO on the caller's dispatcher, then on the main
 * thread passes them to FindItemCoroutine with the path and callback.
 */
package app.docs2

import app.dialog.ActionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReindexDocs(
    private val path: String,
    private val callback: ActionCallback
) {
    suspend fun run() {
        val items = DocFileProvider.getRecentDao().getAll()
        withContext(Dispatchers.Main) {
            FindItemCoroutine(items, path, callback, null).invokeSuspend(Unit)
        }
    }
}
