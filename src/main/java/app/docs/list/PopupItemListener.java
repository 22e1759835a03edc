/*
 * Runs one popup action on a DocFile and then dismisses the popup that holds it, with the action
 * fixed by the constructor. Action 0 starts the intent from AppHelpers.snapResultIntent. Action 1
 * shares the file if it still exists and shows a toast otherwise. Action 2 opens a
 * DocLoadingDialog carrying the file under arg_doc_file. Any other value starts the intent from
 * InformationIntents.create.
 */
package app.docs.list;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.AppHelpers;
import com.bumptech.glide.InformationIntents;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.home.page.detail.InformationActivity;
import com.torvozo.ui.snap.SnapResultActivity;

import app.dialog.DocLoadingDialog;
import app.docs.list.DocListFragment;
import app.share.ShareHelper;
import app.util2.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import androidx.core.os.BundleKt;

public final class PopupItemListener implements View.OnClickListener {

    public final DocFile docFile;
    public final DocListFragment fragment;
    public final PopupWindow popupWindow;
    public final int action;

    /**
     * This constructor always sets action 1. ItemClickHandler uses it for the viewBtnInformation
     * button.
     */
    public PopupItemListener(DocFile docFile, DocListFragment fragment, PopupWindow popupWindow) {
        this.action = 1;
        this.docFile = docFile;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    /**
     * Used with actions 0, 2 and 3 by ItemClickHandler.
     */
    public PopupItemListener(int action, PopupWindow popupWindow, DocFile docFile, DocListFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.docFile = docFile;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        DocFile docFile = this.docFile;
        // The fragment is handled as a plain Fragment, because each branch needs only
        // requireActivity, startActivity or the CommonUtils helpers.
        Fragment listener = fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                int value = SnapResultActivity.defaultValue;
                FragmentActivity requireActivity = listener.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The intent is built from the activity, resource 2131099875 and the file path.
                Intent t2 = AppHelpers.snapResultIntent(requireActivity, 2131099875, docFile.getFile());
                listener.startActivity(t2);
                // Every branch dismisses the popup after its action, and dismissing triggers
                // PopupDismissListener to clear the row's selection.
                popupWindow.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                Intrinsics.checkNotNullParameter(listener, "this$0");
                File file = new File(docFile.getFile());
                // The file may have been removed since the list was built, so existence is checked
                // first; a missing file gets toast 2131887152 instead of a share.
                if (file.exists()) {
                    FragmentActivity requireActivity2 = listener.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    ShareHelper.shareFile(requireActivity2, file);
                } else {
                    CommonUtils.showToast(listener, 2131887152);
                }
                popupWindow.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                DocLoadingDialog confirmDeleteDialog = new DocLoadingDialog();
                confirmDeleteDialog.setArguments(BundleKt.bundleOf(new Pair("arg_doc_file", docFile)));
                // CommonUtils.showDialogOnce shows the dialog from this fragment.
                CommonUtils.showDialogOnce(listener, confirmDeleteDialog);
                popupWindow.dismiss();
                return;
            // Reached with action 3 from ItemClickHandler. The intent comes from InformationIntents.create and is
            // built from the DocFile.
            default:
                Intrinsics.checkNotNullParameter(listener, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "$docFile");
                int id = InformationActivity.DEFAULT_VALUE;
                FragmentActivity requireActivity3 = listener.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                Intent p2 = InformationIntents.create(requireActivity3, docFile);
                listener.startActivity(p2);
                popupWindow.dismiss();
                return;
        }
    }
}
