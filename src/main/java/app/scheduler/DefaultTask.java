package app.scheduler;

import queue.TaskQueue;

/**
 * Adds nothing to TaskQueue; it exists only as a separate final type.
 */
public final class DefaultTask extends TaskQueue {
}
