/*
 * Implements the AppUtils hooks with five caller-supplied AtomicReferenceFieldUpdater instances:
 * two ordered writes on Waiter nodes, and three compare-and-set operations on a future's waiters,
 * listeners and value fields. Each compare-and-set method keeps retrying while the field still
 * holds the expected value, and returns false only after it reads some other value.
 */
package app.future;

import app.util.AppUtils;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** {@link AppUtils} based on {@link AtomicReferenceFieldUpdater}. */
public final class AtomicReferenceHelper extends AppUtils {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Listeners> listenersUpdater;
    public final AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater;

    /**
     * The updaters are stored as given, with no check that each one targets the field its type
     * suggests.
     */
    public AtomicReferenceHelper(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Listeners> listenersUpdater,
            AtomicReferenceFieldUpdater<AbstractFuture, Object> valueUpdater
    ) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void onNodeMoved(Waiter node, Waiter newNext) {
        // lazySet is an ordered store that other threads may see later than with a volatile write,
        // and it costs less than one.
        nextUpdater.lazySet(node, newNext);
    }

    @Override
    public final void onNodeLocked(Waiter node, Thread newThread) {
        threadUpdater.lazySet(node, newThread);
    }

    @Override
    public final boolean compareEntries(AbstractFuture future, Listeners expect, Listeners update) {
        // retry while the field still holds the expected value
        do {
            if (listenersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (listenersUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean matchEntries(AbstractFuture future, Object expect, Object update) {
        // This uses the same retry rule as compareEntries, applied to the future's value field.
        do {
            if (valueUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (valueUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean swapEntries(AbstractFuture future, Waiter expect, Waiter update) {
        // This uses the same retry rule, applied to the head of the waiter stack.
        do {
            if (waitersUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (waitersUpdater.get(future) == expect);
        return false;
    }
}
