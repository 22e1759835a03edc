package app.docaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import scan.DataSourceImpl
import scan.ScanImageCoroutine

suspend fun collectFlow(viewModel: ClassifyViewModel) {
    val repository = viewModel.repository as DataSourceImpl

    // The scan runs on IO, and caseId 0 posts each emitted ErrorEvent to the view model.
    flow(ScanImageCoroutine(repository))
        .flowOn(Dispatchers.IO)
        .collect(FlowCollectorAdapter(viewModel, 0))
}
