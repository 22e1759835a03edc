package app.pdfview;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

/**
 * Holds only a ViewPdfActivity reference, fixed at construction.
 */
public final class PdfActivityHolder {
    public final ViewPdfActivity activity;

    public PdfActivityHolder(ViewPdfActivity viewPdfActivity) {
        this.activity = viewPdfActivity;
    }
}
