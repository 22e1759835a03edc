package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Runs block only while the lifecycle is at least RESUMED.
 */
suspend fun LifecycleCoroutineScopeImpl.whenResumed(block: suspend CoroutineScope.() -> Unit) =
    whenStateAtLeast(lifecycle, Lifecycle.State.RESUMED, block)
