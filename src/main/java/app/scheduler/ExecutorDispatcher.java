/*
 * Coroutine dispatcher that passes each task to a CoroutineScheduler, marked non-blocking and not
 * as a tail dispatch. The scheduler field must be set before the first dispatch, since dispatch
 * reads it with no null check.
 */
package app.scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

public abstract class ExecutorDispatcher extends ExecutorCoroutineDispatcher {
    public CoroutineScheduler scheduler;

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        CoroutineScheduler scheduler = this.scheduler;
        scheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }
}
