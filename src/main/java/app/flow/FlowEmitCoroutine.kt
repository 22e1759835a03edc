/*
 * Delegates to channelFlowCollector, so the flow is produced in scope through a channel before
 * reaching downstream.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> Flow<T>.flowEmit(downstream: FlowCollector<T>, scope: CoroutineScope) {
    channelFlowCollector(scope, downstream)
}
