package app.scheduler;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

/**
 * Adds nothing to LockFreeTaskQueue; it exists only as a separate final type, for several consumers.
 */
public final class DefaultTask extends LockFreeTaskQueue {
    public DefaultTask() {
        super(false);
    }
}
