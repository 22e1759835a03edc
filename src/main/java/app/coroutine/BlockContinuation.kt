package app.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda run in a [CoroutineScope] that calls [block] with [receiver]
 * and returns whatever the block returns.
 */
internal class BlockContinuation<T>(
    private val block: suspend (T) -> Any?,
    private val receiver: T
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is ignored; the block only ever receives the stored receiver.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        return block.invoke(receiver)
    }
}
