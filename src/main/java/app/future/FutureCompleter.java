package app.future;

public final class FutureCompleter {

  /**
   * Completed with {@code null} when the future is cancelled, or when this completer is collected
   * before it was completed.
   */
  public FailingFuture fallback;

  /**
   * The future handed out for this completer; it is failed if this completer is collected before
   * the future is done.
   */
  public ListenableCompleterFuture future;

  /**
   * The tag attached to the future. This will be put in the exception if this completer is
   * collected before the future is done.
   */
  public Object tag;

  /** Whether the future has been completed. */
  public boolean completed;

  /**
   * Runs only once this completer is unreachable. The two blocks are independent, so the fallback
   * is completed even when the future is already done.
   */
  @Override
  public final void finalize() {
    {
      // Cancelling clears future, so a cancelled future is skipped here.
      if (future != null) {
        ReferencedFuture delegate = future.delegate;
        // A done future keeps its result. Only a pending one is failed, and the tag goes into the
        // message.
        if (!delegate.isDone()) {
          delegate.setException(
              new Throwable(
                  "The completer object was garbage collected - this future would otherwise never"
                      + " complete. The tag was: "
                      + tag));
        }
      }
    }
    {
      if (!completed) {
        FailingFuture fallback = this.fallback;
        if (fallback != null) {
          fallback.set(null);
        }
      }
    }
  }
}
