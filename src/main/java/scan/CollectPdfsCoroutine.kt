/*
 * Emits IdleState.SECOND, has ScanPdfCoroutine fill a new list with PDF metadata on the IO
 * dispatcher, then emits that list as PdfsSuccess.
 */
package scan

import app.model2.FileMeta
import app.model2.IdleState
import app.model2.UiState
import app.model2.PdfsSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CollectPdfsCoroutine(private val scanner: FileScanner) {
    suspend fun run(collector: FlowCollector<UiState>) {
        collector.emit(IdleState.SECOND)
        val results = ArrayList<FileMeta>()
        withContext(Dispatchers.IO) {
            ScanPdfCoroutine(scanner, results).run()
        }
        // Runs only after withContext returns, so the list is complete when emitted.
        collector.emit(PdfsSuccess(results))
    }
}
