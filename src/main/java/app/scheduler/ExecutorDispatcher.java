package app.scheduler;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/**
 * The scheduler field has to be set before the first dispatch.
 */
public abstract class ExecutorDispatcher extends ExecutorCoroutineDispatcher {
    public TaskScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        TaskScheduler scheduler = this.scheduler;
        AtomicLongFieldUpdater stateUpdater = TaskScheduler.stateUpdater;
        // Work from this dispatcher is always queued as non-blocking; a null scheduler throws
        // NullPointerException here.
        scheduler.dispatch(runnable, Tasks.NON_BLOCKING);
    }
}
