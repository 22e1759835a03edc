package app.future;

/**
 * A future that does not support completing with an exception.
 */
public final class FailingFuture extends AbstractFuture {
    /**
     * Throwing null raises NullPointerException, so this never records a failure.
     */
    @Override public final boolean setException(Throwable throwable) {
        throw null;
    }
}
