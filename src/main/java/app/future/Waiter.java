package app.future;

/**
 * Waiter links form a stack of the threads waiting on a future.
 */
public final class Waiter {
    /**
     * A shared marker built with the int constructor, so it records no thread and never touches
     * the helper.
     */
    public static final Waiter sentinel = new Waiter(0);

    /**
     * Creates a waiter without recording a thread; used for the sentinel.
     *
     * @param unused ignored
     */
    public Waiter(int unused) {
    }

    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Creates a waiter for the current thread.
     */
    public Waiter() {
        this.thread = Thread.currentThread();
    }
}
