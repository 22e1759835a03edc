/*
 * Registers the stored URI as an attribution source, together with its input event, through the
 * held MeasurementManager when run suspends.
 */
package intent

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri
import android.view.InputEvent

class UriEventCoroutine(
    private val handler: MeasurementManager,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend fun run() {
        handler.registerSource(uri, event)
    }
}
