package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl

internal suspend fun <T> ChannelFlowOperatorImpl<T>.channelSend(downstream: FlowCollector<T>) {
    // Upstream values go straight to downstream, with no channel or extra coroutine.
    flow.collect(downstream)
}
