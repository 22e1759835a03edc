package app.split

import app.ui.split.SplitActionLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplitViewModel.splitStartCoroutine(
    updateRecyclerView: SplitActionLambda
) {
        // This runs on the caller's context before the switch to IO.
        onSplitStart()

        withContext(Dispatchers.IO) {
            splitExecuteCoroutine(updateRecyclerView)
        }
}
