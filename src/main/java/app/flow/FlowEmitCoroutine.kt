package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ra.j_2

internal suspend fun <T> j_2.flowEmit(downstream: FlowCollector<T>, scope: CoroutineScope) {
    // Passes scope first, then downstream, which is the reverse of this function's parameter
    // order.
    e(scope, downstream)
}
