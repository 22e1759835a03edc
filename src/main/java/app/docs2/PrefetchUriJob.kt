package app.docs2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchUriJob {
    suspend fun run(): Any? {
        val uri = ImageUris.getUri()
        // Returns whatever the image query yields, computed on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            ImageQueryCoroutine().run()
        }
    }
}
