/*
 * Wraps a ReferencedFuture delegate and forwards get, listener, cancel and status calls to it. It
 * holds its FutureCompleter only weakly, so holding this future does not keep the completer alive.
 * When the completer is collected, its finalize fails the delegate. A successful cancel also
 * clears the completer's tag and future and completes its fallback with null.
 */
package app.future;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableCompleterFuture implements ListenableFuture {
    /** The future this wrapper delegates to. */
    public final ReferencedFuture delegate = new ReferencedFuture(this);

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    /** A weak reference to the completer, so that it can be collected while this future is held. */
    public final WeakReference completerRef;

    public ListenableCompleterFuture(FutureCompleter completer) {
        // A weak reference lets the completer become unreachable even while callers still hold
        // this future.
        this.completerRef = new WeakReference(completer);
    }

    /** Implementation of {@link ListenableFuture#addListener}. */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    /** Implementation of {@link Future#cancel}. */
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is fetched before cancelling and may already be null if it was collected.
        FutureCompleter completer = (FutureCompleter) completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // The completer is touched only when this call actually cancelled the delegate, so a later
        // cancel on a done future leaves it alone.
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.future = null;
            // This gives the fallback the same null result that finalize gives an uncompleted
            // completer.
            completer.fallback.set(null);
        }
        return cancelled;
    }

    /** Implementation of {@link Future#isCancelled}. */
    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    /** Implementation of {@link Future#isDone}. */
    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
