/*
 * Runs the block on this owner's lifecycle once it is at least CREATED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleOwner.whenCreated(block: suspend CoroutineScope.() -> Unit) =
    lifecycle.whenStateAtLeast(Lifecycle.State.CREATED, block)
