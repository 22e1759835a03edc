package app.future;

/** The delegate of a {@link ListenableCompleterFuture}, described by its completer's tag. */
public final class ReferencedFuture extends AbstractFuture {
    /** The future that owns this delegate. */
    public final ListenableCompleterFuture completerRef;

    public ReferencedFuture(ListenableCompleterFuture completerRef) {
        this.completerRef = completerRef;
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
