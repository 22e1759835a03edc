package intent

import android.net.Uri

class UriCoroutine(private val handler: UriHandler, private val uri: Uri) {
    suspend fun run() {
        // Registers only the URI; no input event accompanies this registration.
        handler.service.registerUri(uri)
    }
}
