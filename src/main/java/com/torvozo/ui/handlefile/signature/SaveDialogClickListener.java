/*
 * Handles the confirm and cancel buttons of the file-name dialog, picked by the action code fixed
 * at construction. On confirm it appends ".pdf" to the typed text and compares the result with the
 * file name of each PDF in DocTypes. A match shows a toast and leaves the dialog open. With no
 * match it shows another toast, starts SignedPdfSaver on the IO dispatcher for the host activity,
 * and dismisses.
 */
package com.torvozo.ui.handlefile.signature;

import android.view.View;

import com.artifex.sonui.editor.Utilities;
import com.torvozo.data.model.DocFile;

import app.docs2.DocTypes;
import app.util2.CommonUtils;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Action 0 starts saving under the typed name unless a PDF with that name
 * already exists; any other action just closes the dialog.
 */
public final class SaveDialogClickListener implements View.OnClickListener {
    public final int action;
    public final FileNameFragment dialog;

    public SaveDialogClickListener(FileNameFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                Utilities.hideKeyboard(this.dialog.requireActivity(), this.dialog.getBinding().input);
                // Example: typing "contract" compares against "contract.pdf", while the saver
                // below receives just "contract".
                String fullName = this.dialog.getBinding().input.getText() + ".pdf";

                // Linear scan over every known PDF. The inner do-while advances until Intrinsics.areEqual
                // reports a match with fullName.
                Iterator iterator = DocTypes.PDF.getFiles().iterator();

                while (true) {
                    Object item;
                    String fileName;
                    do {
                        // Reached only once every file has been compared without a match; the
                        // comparison is exact and case-sensitive.
                        if (!iterator.hasNext()) {
                            CommonUtils.showToast(this.dialog, 2131886711);
                            PdfSignHost listener = this.dialog.listener;
                            // With no listener nothing is saved, but the toast still shows and the
                            // dialog still closes.
                            if (listener != null) {
                                // The cast requires the host to be PdfSignViewActivity; any other
                                // PdfSignHost throws ClassCastException.
                                PdfSignViewActivity host = (PdfSignViewActivity)listener;

                                BuildersKt.launch(
                                        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new SignedPdfSaver(host, String.valueOf(this.dialog.getBinding().input.getText()), null));
                            }

                            this.dialog.dismiss();
                            return;
                        }

                        item = iterator.next();
                        DocFile doc = (DocFile)item;
                        fileName = doc.getFileName();
                    } while(!Intrinsics.areEqual(fileName, fullName));

                    // The name is already taken, so this returns without dismissing and the user
                    // can edit it.
                    CommonUtils.showToast(this.dialog, 2131886316);
                    return;
                }

            default:
                Utilities.hideKeyboard(this.dialog.requireActivity(), this.dialog.getBinding().input);
                this.dialog.dismiss();
        }
    }

}
