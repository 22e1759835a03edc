/*
 * Handles the rename dialog's confirm button (action 0) and cancel button (any other action).
 * Confirm rejects an empty name with a toast. Otherwise it hands a stored DocFile and the text to
 * DocFileProvider.processPdf, or, when only a content URI is set, opens the PDF at that URI with
 * the text as its password and passes the outcome to an ActionCallback. Cancel hides the keyboard
 * and dismisses, and it finishes the host activity when the dialog was opened for a URI and not
 * confirmed.
 */
package app.dialog;

import android.net.Uri;
import android.view.View;

import app.binding2.RenameDialogBinding;
import app.docs2.DocFileProvider;
import app.util2.CommonUtils;
import com.App;
import com.artifex.sonui.editor.UtilitiesS;
import com.torvozo.data.model.DocFile;
import app.core.AppContext;
import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

public final class RenameClickListener implements View.OnClickListener {
    public final int action;
    public final RenameDialogFragment owner;

    public RenameClickListener(RenameDialogFragment renameDialogFragment, int i) {
        this.action = i;
        this.owner = renameDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PDDocument archiveReader;
        switch (this.action) {
            case 0:
                RenameDialogFragment renameDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(renameDialogFragment, "this$0");
                // String.valueOf turns a null text into the word null, so only an empty field
                // triggers the toast.
                String valueOf = String.valueOf(((RenameDialogBinding) renameDialogFragment.getBinding()).nameInput.getText());
                if (valueOf.length() == 0) {
                    CommonUtils.showToast(renameDialogFragment, 2131886548);
                    return;
                }
                // A DocFile takes precedence over the URI; the URI is consulted only when no
                // DocFile was passed, and with neither set the click does nothing.
                DocFile docFile = renameDialogFragment.docFile;
                if (docFile != null) {
                    ActionCallback actionCallback = new ActionCallback(0, renameDialogFragment, docFile);
                    DocFileProvider.processPdf(docFile, valueOf, null, actionCallback, 2);
                    return;
                }
                Uri uri = renameDialogFragment.fileUri;
                if (uri != null) {
                    ActionCallback actionCallback2 = new ActionCallback(1, renameDialogFragment, valueOf);
                    try (InputStream inputStream = AppContext.get().getContentResolver().openInputStream(uri)) {
                        App app = App.instance;
                        // PDFBox opens the stream with the entered text as the password; a wrong
                        // password or an unreadable stream throws and lands in the catch.
                        archiveReader = PDDocument.load(inputStream, valueOf);
                        try {
                            COSDictionary dictionary = archiveReader.getDocument().getTrailer();
                            // Mark the reader when the entry under this key is itself a dictionary
                            if (dictionary != null ? dictionary.getDictionaryObject(COSName.ENCRYPT) instanceof COSDictionary : false) {
                                archiveReader.setAllSecurityToBeRemoved(true);
                            }
                        } finally {
                            // The document is closed whether or not the encryption check throws.
                            archiveReader.close();
                        }
                        // FALSE is passed after the document opened and closed, and TRUE after any
                        // exception. Because this call sits inside the try, an exception thrown by
                        // it also leads to the TRUE call.
                        actionCallback2.invoke(Boolean.FALSE);
                        return;
                    } catch (Exception unused) {
                        actionCallback2.invoke(Boolean.TRUE);
                        return;
                    }
                }
                return;
            default:
                RenameDialogFragment renameDialogFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(renameDialogFragment2, "this$0");
                UtilitiesS.hideKeyboard(renameDialogFragment2.requireActivity(), ((RenameDialogBinding) renameDialogFragment2.getBinding()).nameInput);
                renameDialogFragment2.dismiss();
                // Finishing applies only to the URI flow; for a DocFile, or once confirmed is
                // true, the host activity stays open.
                if (!renameDialogFragment2.confirmed && renameDialogFragment2.fileUri != null) {
                    renameDialogFragment2.requireActivity().finish();
                    return;
                }
                return;
        }
    }
}
