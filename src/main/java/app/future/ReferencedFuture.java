package app.future;

import androidx.concurrent.futures.AbstractResolvableFuture;

/** The delegate of a {@link ListenableCompleterFuture}, described by its completer's tag. */
public final class ReferencedFuture extends AbstractResolvableFuture {
    /** The future that owns this delegate. */
    public final ListenableCompleterFuture completerRef;

    public ReferencedFuture(ListenableCompleterFuture completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public final String pendingToString() {
        // The completer is held weakly and may already be gone. Then the text warns of the coming
        // failure instead of showing the tag.
        FutureCompleter completer = (FutureCompleter) completerRef.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
