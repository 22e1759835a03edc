/*
 * Click handler for PdfSignViewActivity. Kind 0 shows the signature list popup. Any other kind
 * opens FileNameFragment with the activity's current fileName.
 */
package com.torvozo.ui.handlefile.signature;

import app.util.AppUtils;

import android.view.View;

import kotlin.Pair;
import kotlin.Unit;
import androidx.core.os.BundleKt;

public final class PdfSignClickLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PdfSignViewActivity activity;

    public PdfSignClickLambda(PdfSignViewActivity pdfSignViewActivity, int i) {
        this.kind = i;
        this.activity = pdfSignViewActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PdfSignViewActivity pdfSignViewActivity = this.activity;
        int i = this.kind;
        View view = (View) obj;
        switch (i) {
            case 0:
                PdfSignViewActivity.showSignatureListPopup(pdfSignViewActivity);
                return unit;
            default:
                // A null fileName is stored as null, and FileNameFragment then falls back to its
                // timestamped pdf_ name.
                Pair[] pairs = new Pair[1];
                String docFile = pdfSignViewActivity.fileName;
                FileNameFragment fileNameFragment = new FileNameFragment();
                // This key must match the one FileNameFragment reads in restoreState, or the name
                // is ignored.
                pairs[0] = new Pair("arg_name_file", docFile);
                fileNameFragment.setArguments(BundleKt.bundleOf(pairs));
                AppUtils.showDialogSafely(pdfSignViewActivity, fileNameFragment);
                return unit;
        }
    }
}
