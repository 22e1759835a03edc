/*
 * Provides the same hooks as the updater-based helper, but emulates compare-and-set by locking the
 * future's monitor. Node updates are plain writes to Waiter's fields.
 */
package app.future;

import app.util.AppUtils;

/**
 * {@link AppUtils} based on {@code synchronized} blocks.
 */
public final class SynchronizedAtomicHelper extends AppUtils {

    @Override
    public final void onNodeMoved(Waiter node, Waiter newNext) {
        node.next = newNext;
    }

    @Override
    public final void onNodeLocked(Waiter node, Thread newThread) {
        node.thread = newThread;
    }

    @Override
    public final boolean compareEntries(AbstractFuture future, Listeners expect, Listeners update) {
        // The check-then-write is atomic only against other code that also synchronizes on this
        // same future.
        synchronized (future) {
            if (future.listeners != expect) {
                // Unlike the updater version, a mismatch returns false at once, with no retry.
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    @Override
    public final boolean matchEntries(AbstractFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    @Override
    public final boolean swapEntries(AbstractFuture future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
