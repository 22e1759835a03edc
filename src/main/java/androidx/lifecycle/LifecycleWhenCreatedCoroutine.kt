package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Runs block only while the lifecycle is at least CREATED.
 */
suspend fun LifecycleCoroutineScopeImpl.whenCreated(block: suspend CoroutineScope.() -> Unit) =
    whenStateAtLeast(lifecycle, Lifecycle.State.CREATED, block)
