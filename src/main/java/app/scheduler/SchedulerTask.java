/*
 * Base scheduler task: a Runnable that records when it was submitted and a TaskContext. WorkQueue
 * treats a task mode of 1 in that context as blocking.
 */
package app.scheduler;

import kotlinx.coroutines.scheduling.TaskContext;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    public SchedulerTask(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
