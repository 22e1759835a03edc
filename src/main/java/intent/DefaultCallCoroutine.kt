/*
 * Wraps a MeasurementManager so one suspending call returns its measurement API status.
 */
package intent

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class DefaultCallCoroutine(private val handler: MeasurementManager) {
    suspend fun run() = handler.getMeasurementApiStatus()
}
