package app.docs2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TwoStepDocsJob(
    private val docState: oa.G_2,
    private val callback: fa.o_2
) {
    suspend fun run() {
        // The scan finishes on IO before the dialog step starts on Main.
        withContext(Dispatchers.IO) {
            DocScanCoroutine().run()
        }
        withContext(Dispatchers.Main) {
            BaseDialogFragment2(docState, callback).run()
        }
    }
}
