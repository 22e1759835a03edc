package app.flow

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.SendingCollector

internal suspend fun <T> ChannelFlowOperatorImpl<T>.flowProducer(scope: ProducerScope<T>) {
    // Each upstream value is sent into the producer's channel, suspending while the buffer is
    // full.
    flow.collect(SendingCollector(scope))
}
