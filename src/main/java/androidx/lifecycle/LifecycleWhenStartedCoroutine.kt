/*
 * Runs the block on this owner's lifecycle once it is at least STARTED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleOwner.whenStarted(block: suspend CoroutineScope.() -> Unit) =
    lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
