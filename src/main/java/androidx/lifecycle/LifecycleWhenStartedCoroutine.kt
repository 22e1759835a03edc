package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Runs block only while the lifecycle is at least STARTED.
 */
suspend fun LifecycleCoroutineScopeImpl.whenStarted(block: suspend CoroutineScope.() -> Unit) =
    whenStateAtLeast(lifecycle, Lifecycle.State.STARTED, block)
