package app.docaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import scan.CollectPdfsCoroutine
import scan.DataSourceImpl
import scan.FileScanner
import scan.ScanImageCoroutine

suspend fun collectFlow(viewModel: DocumentViewModel) {
    val repository = viewModel.repository as DataSourceImpl

    // The scan runs on IO, and caseId 1 posts each emitted image state to the view model.
    flow { ScanImageCoroutine(repository).run(this) }
        .flowOn(Dispatchers.IO)
        .collect(FlowCollectorAdapter(viewModel, 1))
}

/** The scanned-PDF counterpart of collectFlow: caseId 0 posts each PDF state. */
suspend fun collectPdfs(viewModel: DocumentViewModel) {
    val scanner = viewModel.repository as FileScanner
    flow { CollectPdfsCoroutine(scanner).run(this) }
        .collect(FlowCollectorAdapter(viewModel, 0))
}
