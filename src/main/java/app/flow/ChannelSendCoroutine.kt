/*
 * Collects the flow straight into downstream in the caller's coroutine, with no channel in
 * between.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.channelSend(downstream: FlowCollector<T>) {
    collect(downstream)
}
