package app.scheduler;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.TaskContext;

/**
 * Wraps a plain Runnable as a scheduler task that has a submission time and a task context.
 */
public final class RunnableTask extends SchedulerTask {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.block.run();
        } finally {
            // Runs in finally, so taskContext is read even when the block throws, and the
            // exception still propagates.
            this.taskContext.getClass();
        }
    }

    /**
     * Produces, for example, "Task[Foo@1a2b, 1000, ctx]": the block's class name and hex address,
     * then the submission time and the context.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.block.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(this.block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.taskContext);
        sb.append(']');
        return sb.toString();
    }
}
