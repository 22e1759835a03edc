/*
 * One Function0 class that holds several no-argument actions on PdfSignViewActivity, chosen by
 * kind: opening SignatureActivity, finishing the activity, or refreshing its popup window.
 */
package com.torvozo.ui.handlefile.signature;

import android.content.Intent;
import android.widget.PopupWindow;

import kotlin.Unit;

public final class PdfSignActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PdfSignViewActivity activity;

    public PdfSignActionLambda(PdfSignViewActivity pdfSignViewActivity, int i) {
        this.kind = i;
        this.activity = pdfSignViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        // Kind 0 and any unlisted kind both open SignatureActivity. Kind 1 finishes and kind 2
        // updates the popup.
        switch (this.kind) {
            case 0:
                pdfSignViewActivity.startActivity(new Intent(pdfSignViewActivity, SignatureActivity.class));
                return unit;
            case 1:
                pdfSignViewActivity.finish();
                return unit;
            case 2:
                // A popup that was never created is skipped instead of throwing.
                PopupWindow popupWindow = pdfSignViewActivity.popupWindow;
                if (popupWindow != null) {
                    popupWindow.update();
                }
                return unit;
            default:
                pdfSignViewActivity.startActivity(new Intent(pdfSignViewActivity, SignatureActivity.class));
                return unit;
        }
    }
}
