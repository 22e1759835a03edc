package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.newCoroutineContext

@OptIn(InternalCoroutinesApi::class)
suspend fun <T> ChannelFlowOperatorImpl<T>.channelFlowCollector(
    scope: CoroutineScope, downstream: FlowCollector<T>
) {
    // An optional channel capacity (-3) is produced as a buffered one (-2)
    val produceCapacity = if (capacity == -3) -2 else capacity
    // The channel keeps the operator's buffer-overflow policy.
    val channel = Channel<T>(produceCapacity, onBufferOverflow)
    val coroutine = ProducerCoroutine(scope.newCoroutineContext(context), channel)
    // An ATOMIC start means the producer begins running even if it is cancelled before dispatch.
    CoroutineStart.ATOMIC({ flowProducer(this) }, coroutine, coroutine)
    // Emission from the channel continues until the producer closes it.
    downstream.emitAll(coroutine)
}
