/*
 * Collects the flow and sends each value into the producer's channel, suspending while the channel
 * is full.
 */
package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

internal suspend fun <T> Flow<T>.flowProducer(scope: ProducerScope<T>) {
    collect { scope.send(it) }
}
