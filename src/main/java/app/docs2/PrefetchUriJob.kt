/*
 * Runs ImageQueryCoroutine on the IO dispatcher and returns whatever its invokeSuspend yields.
 */
package app.docs2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchUriJob {
    suspend fun run(): Any? {
        val uri = MediaUris.images
        return withContext(Dispatchers.IO) {
            ImageQueryCoroutine(2, null).invokeSuspend(Unit)
        }
    }
}
