package app.docs2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoStepDocsJob(
    private val docState: Deferred<*>,
    private val callback: Ref.LongRef
) {
    suspend fun run() {
        // The scan finishes on IO before the dialog step starts on Main.
        withContext(Dispatchers.IO) {
            DocScanCoroutine(2, null).invokeSuspend(Unit)
        }
        withContext(Dispatchers.Main) {
            publishQuickLoad(docState, callback)
        }
    }

    /**
     * Shows the documents found by the quick scan while the full scan is still running, and
     * records how long the quick load took. Nothing happens once the full scan has finished.
     */
    private fun publishQuickLoad(fullScan: Deferred<*>, quickLoadTime: Ref.LongRef) {
        // The full scan's lists may already be out (loadState 2) while its job has not completed
        // yet; the quick lists must not replace them then.
        if (fullScan.isCompleted || DocFileProvider.loadState == 2) {
            return
        }
        DocFileProvider.lock.setDocuments(
            ArrayList(DocCategories.pdfFiles), ArrayList(DocCategories.pptFiles), ArrayList(DocCategories.wordFiles),
            ArrayList(DocCategories.excelFiles), ArrayList(DocCategories.hwpFiles), ArrayList(DocCategories.txtFiles),
            ArrayList(DocCategories.allFiles)
        )
        quickLoadTime.element = System.currentTimeMillis() - DocFileProvider.loadStartTime
    }
}
