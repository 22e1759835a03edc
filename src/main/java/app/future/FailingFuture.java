package app.future;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * A future that does not support completing with an exception.
 */
public final class FailingFuture extends AbstractResolvableFuture {
    /**
     * Throwing null raises NullPointerException, so this never records a failure.
     */
    @Override public final boolean setException(Throwable throwable) {
        throw null;
    }

    @Override public final boolean set(Object value) {
        return super.set(value);
    }
}
