/*
 * Runs the block on this owner's lifecycle once it is at least RESUMED.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun LifecycleOwner.whenResumed(block: suspend CoroutineScope.() -> Unit) =
    lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED, block)
