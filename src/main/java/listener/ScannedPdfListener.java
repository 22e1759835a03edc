package listener;

/**
 * Tells the scanned-PDF rows which page they belong to: the row clicks (ItemClickHandler) open,
 * star or offer options for the file through this fragment. kind 10 marks the scanned-PDF page.
 */
public final class ScannedPdfListener {
    public final Object fragment;
    public final int kind;

    public ScannedPdfListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
