package app.split

import app.ui.split.SplitActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplitViewModel.splitStartCoroutine(
    updateRecyclerView: SplitActionLambda
) {
        // This runs on the caller's context before the switch to IO.
        showLoading()

        withContext(Dispatchers.IO) {
            splitExecuteCoroutine(updateRecyclerView)
        }
}

/**
 * The split run as the screen starts it (SplitActionLambda kind 7/8): loading shown, the split
 * written on IO, the result handed to the screen's lambda (kind 4).
 */
class SplitStartCoroutine(
    private val viewModel: SplitViewModel,
    private val updateRecyclerView: SplitActionLambda,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.splitStartCoroutine(updateRecyclerView)
    }
}
