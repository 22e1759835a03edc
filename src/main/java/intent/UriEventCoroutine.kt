package intent

import android.net.Uri
import android.view.InputEvent

class UriEventCoroutine(
    private val handler: UriHandler,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend fun run() {
        // Registers the URI together with the input event that triggered it.
        handler.service.registerEvent(uri, event)
    }
}
