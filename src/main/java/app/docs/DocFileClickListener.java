/*
 * Click handler with two modes chosen by its constructor. One mode forwards a list row's action
 * tap to the adapter's onItemAction callback. The other opens a DocOptionsFragment for a document
 * chosen from the list popup and then closes that popup. Each constructor stores its mode in type
 * and its two mode-specific objects in firstArg and secondArg, which onClick casts back.
 */
package app.docs;

import app.dialog.DocOptionsFragment;

import app.util.AppUtils;

import kotlin.Pair;

import app.util2.CommonUtils;

import android.view.View;
import android.widget.PopupWindow;

import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.DocType;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;


import app.docs.list.DocListFragment;
import app.docs2.DocTypes;
import androidx.core.os.BundleKt;

public final class DocFileClickListener implements View.OnClickListener {
    // 0: item action from the adapter, 1: rename from the list popup
    public final int type;
    /**
     * Type 0 keeps the File here and the DocFileAdapter in secondArg; type 1 keeps the
     * DocListFragment here and the PopupWindow in secondArg.
     */
    public final Object firstArg;
    public final DocFile docFile;
    public final int position;
    public final Object secondArg;

    public DocFileClickListener(int position, PopupWindow mPopUpWindow, DocFile docFile, DocListFragment fragment) {
        this.type = 1;
        this.firstArg = fragment;
        this.docFile = docFile;
        this.position = position;
        this.secondArg = mPopUpWindow;
    }

    public DocFileClickListener(DocFile docFile, File file, DocFileAdapter adapter, int position) {
        this.type = 0;
        this.docFile = docFile;
        this.firstArg = file;
        this.secondArg = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int position = this.position;
        Object secondArg = this.secondArg;
        DocFile docFile = this.docFile;
        Object firstArg = this.firstArg;
        switch (this.type) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(docFile, "$data");
                    File file = (File) firstArg;
                    DocFileAdapter adapter = (DocFileAdapter) secondArg;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    int idType = docFile.getIdType();
                    DocType docType = DocTypes.UNKNOWN;
                    // For idType 3, the block flag is refreshed from the file's current
                    // readability just before the action is reported, so the callback sees the
                    // current state.
                    if (idType == 3) {
                        docFile.setBlockFeature(!AppUtils.isReadable(file));
                    }
                    Integer index = position;
                    adapter.onItemAction.invoke(docFile, index);
                    return;
                }
            // Any type other than 0 takes this branch.
            default:
                {
                    DocListFragment fragment = (DocListFragment) firstArg;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(docFile, "$docFile");
                    PopupWindow window = (PopupWindow) secondArg;
                    Pair[] pairs = new Pair[2];
                    Integer index = position;
                    DocOptionsFragment dialog = new DocOptionsFragment();
                    // The dialog gets the document and its adapter position under these two
                    // argument keys.
                    pairs[0] = new Pair("arg_doc_file", docFile);
                    pairs[1] = new Pair("position_adapter", index);
                    dialog.setArguments(BundleKt.bundleOf(pairs));
                    // The dialog is shown with the fragment as host, then the popup that started
                    // it is dismissed.
                    CommonUtils.showDialogOnce(fragment, dialog);
                    window.dismiss();
                    return;
                }
        }
    }
}
