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

    // The scan runs on IO, and each emitted image state goes to the view model.
    flow { ScanImageCoroutine(repository).run(this) }
        .flowOn(Dispatchers.IO)
        .collect { viewModel.postImageResponse(it) }
}

/** The scanned-PDF counterpart of collectFlow: each PDF state goes to the view model. */
suspend fun collectPdfs(viewModel: DocumentViewModel) {
    val scanner = viewModel.repository as FileScanner
    flow { CollectPdfsCoroutine(scanner).run(this) }
        .collect { viewModel.postPdfResponse(it) }
}
