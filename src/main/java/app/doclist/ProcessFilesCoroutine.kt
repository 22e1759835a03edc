/*
 * Runs DeleteDocJob for each given file in list order on the IO dispatcher, then runs
 * ClearRecentsCoroutine for the holder on the main dispatcher once all jobs finish.
 */
package app.doclist

import app.docs2.DeleteDocJob
import com.torvozo.data.model.DocFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun processFiles(
    files: ArrayList<DocFile>,
    holder: DocListFragment
) {
    for (docFile in files) {
        withContext(Dispatchers.IO) {
            DeleteDocJob(docFile, false, null).invokeSuspend(Unit)
        }
    }
    withContext(Dispatchers.Main) {
        ClearRecentsCoroutine(holder, null).invokeSuspend(Unit)
    }
}
