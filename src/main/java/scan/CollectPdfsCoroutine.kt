package scan

import app.model2.FileMeta
import app.model2.LoadingState
import app.model2.PdfsLoading
import app.model2.PdfsSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CollectPdfsCoroutine(private val scanner: FileScanner) {
    suspend fun run(collector: FlowCollector<LoadingState>) {
        collector.emit(PdfsLoading)
        val results = ArrayList<FileMeta>()
        // The directory walk and database lookups run on IO; success is emitted only after the
        // walk finishes.
        withContext(Dispatchers.IO) {
            ScanPdfCoroutine(scanner, results).run()
        }
        collector.emit(PdfsSuccess(results))
    }
}
