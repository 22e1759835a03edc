/*
 * Ring-buffer work queue of 128 slots for scheduler tasks. Consumers take tasks with poll, and
 * other threads can remove a task from a given slot with stealAt. Both run lock-free, using
 * compare-and-set on the volatile indices and slots through static field updaters. Whichever side
 * removes a blocking task lowers the shared blocking-task count, so the count stays in step with
 * the buffer.
 */
package app.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.Nullable;

public final class WorkQueue {
    /**
     * Field updaters give atomic operations on the volatile fields below, without one atomic
     * object per queue.
     */
    public static final AtomicIntegerFieldUpdater blockingTasksInBuffer$FU;
    public static final AtomicIntegerFieldUpdater consumerIndex$FU;
    public static final AtomicReferenceFieldUpdater lastScheduledTask$FU;
    public static final AtomicIntegerFieldUpdater producerIndex$FU;
    /**
     * 128 is a power of two, so masking an index with 127 picks its slot.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);
    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    @Nullable
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;

    static {
        Class<WorkQueue> cls = WorkQueue.class;
        lastScheduledTask$FU = AtomicReferenceFieldUpdater.newUpdater(cls, Object.class, "lastScheduledTask");
        producerIndex$FU = AtomicIntegerFieldUpdater.newUpdater(cls, "producerIndex");
        consumerIndex$FU = AtomicIntegerFieldUpdater.newUpdater(cls, "consumerIndex");
        blockingTasksInBuffer$FU = AtomicIntegerFieldUpdater.newUpdater(cls, "blockingTasksInBuffer");
    }

    public final SchedulerTask poll() {
        SchedulerTask schedulerTask = null;
        do {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = consumerIndex$FU;
            int i = atomicIntegerFieldUpdater.get(this);
            // Equal indices mean the queue is empty. Subtracting instead of comparing keeps the
            // test correct after the int indices wrap around.
            if (i - producerIndex$FU.get(this) == 0) {
                return null;
            }
            // slot index within the 128-entry ring buffer
            int i2 = i & 127;
            // Winning the CAS claims index i; for example, i = 130 claims slot 2. A null slot
            // means a stealer emptied it first, so the loop goes on to claim the next index.
            if (atomicIntegerFieldUpdater.compareAndSet(this, i, i + 1)) {
                schedulerTask = (SchedulerTask) this.buffer.getAndSet(i2, null);
            } else {
                continue;
            }
        } while (schedulerTask == null);
        // Mode 1 marks a blocking task, so removing one lowers the blocking count.
        if (schedulerTask.taskContext.getTaskMode() == 1) {
            blockingTasksInBuffer$FU.decrementAndGet(this);
        }
        return schedulerTask;
    }

    public final SchedulerTask stealAt(int i, boolean z) {
        int i2 = i & 127;
        AtomicReferenceArray atomicReferenceArray = this.buffer;
        SchedulerTask schedulerTask = (SchedulerTask) atomicReferenceArray.get(i2);
        // Steals only when the slot holds a task whose blocking flag equals z.
        if (schedulerTask == null || (schedulerTask.taskContext.getTaskMode() == 1) != z) {
            return null;
        }
        do {
            if (atomicReferenceArray.compareAndSet(i2, schedulerTask, null)) {
                if (z) {
                    blockingTasksInBuffer$FU.decrementAndGet(this);
                }
                return schedulerTask;
            }
        } while (atomicReferenceArray.get(i2) == schedulerTask);
        return null;
    }
}
