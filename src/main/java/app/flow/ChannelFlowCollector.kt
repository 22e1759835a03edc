package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.produceIn

suspend fun <T> Flow<T>.channelFlowCollector(
    scope: CoroutineScope, downstream: FlowCollector<T>
) {
    // The flow is produced into a channel by a coroutine in scope, with the flow's own buffer
    // settings. Emission from the channel continues until the producer closes it.
    downstream.emitAll(produceIn(scope))
}
