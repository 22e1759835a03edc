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
            DocScanCoroutine().run()
        }
        withContext(Dispatchers.Main) {
            BaseDialogFragment2(docState, callback).run()
        }
    }
}
