/*
 * Registers the stored URI as an attribution trigger through the held MeasurementManager when run
 * suspends.
 */
package intent

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

import android.net.Uri

class UriCoroutine(private val handler: MeasurementManager, private val uri: Uri) {
    suspend fun run() {
        handler.registerTrigger(uri)
    }
}
