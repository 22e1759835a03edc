/*
 * One-shot layout listener for PdfSignViewActivity. On the first layout pass it detaches itself,
 * then loads the document (kind 0) or shows the signature list popup (any other kind).
 */
package com.torvozo.ui.handlefile.signature;

import android.view.View;

public final class PdfSignLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final PdfSignViewActivity activity;

    public PdfSignLayoutListener(PdfSignViewActivity pdfSignViewActivity, int i) {
        this.kind = i;
        this.activity = pdfSignViewActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                // Removing the listener first means later layout passes never repeat the load.
                view.removeOnLayoutChangeListener(this);
                PdfSignViewActivity.loadPdfDocument(this.activity);
                return;
            default:
                view.removeOnLayoutChangeListener(this);
                PdfSignViewActivity.showSignatureListPopup(this.activity);
                return;
        }
    }
}
