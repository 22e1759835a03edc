/*
 * Routes the callbacks that DocListFragment registers with this one class, choosing the branch by
 * actionId. Ids 0 and 2 receive a DocFile and switch the fragment into selection mode with that
 * file selected. Ids 1 and 3 receive a DocFile and toggle its selection while selection mode is
 * on; otherwise they open SnapResultActivity for the file. Any other id receives a View and shows
 * a FileCountDialog with the number of files currently selected in the fragment's adapterLinear.
 */
package app.docs.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.FileCountDialog;
import app.range.DocFileAdapter2;
import app.util2.CommonUtils;

import com.bumptech.glide.AppHelpers;
import com.torvozo.data.model.DocFile;
import com.torvozo.ui.snap.SnapResultActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

public final class DocFileActionHandler implements Function1 {
    public final DocListFragment owner;
    /**
     * Fixed for the handler's lifetime and decides how invoke casts its argument: ids 0 to 3
     * expect a DocFile, and any other id expects a View, so a wrong argument type fails with
     * ClassCastException.
     */
    public final int actionId;

    public DocFileActionHandler(DocListFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object rawArgument) {
        Unit unit = Unit.INSTANCE;
        DocListFragment owner = this.owner;
        switch (this.actionId) {
            case 0:
                DocFile docFile = (DocFile) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                docFile.setSelected(true);
                // selectAll is the flag that ids 1 and 3 read, so after this call later taps on
                // items toggle selection instead of opening them.
                owner.selectAll = true;
                owner.refreshSelection();
                return unit;
            case 1:
                DocFile docFile2 = (DocFile) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(docFile2, "it");
                // Example: with selectAll false, a tap opens the file's result screen; once any
                // long-press path has set it to true, the same tap flips isSelected and redraws.
                if (owner.selectAll) {
                    docFile2.setSelected(!docFile2.isSelected());
                    owner.refreshSelection();
                } else {
                    int i2 = SnapResultActivity.defaultValue;
                    FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    // The intent is built from the activity, a fixed resource id and the DocFile's
                    // file, and is started from the fragment so the result screen opens over it.
                    Intent intent = AppHelpers.snapResultIntent(activity, 2131099875, docFile2.getFile());
                    owner.startActivity(intent);
                }
                return unit;
            case 2:
                DocFile docFile3 = (DocFile) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(docFile3, "docFile");
                docFile3.setSelected(true);
                owner.selectAll = true;
                owner.refreshSelection();
                return unit;
            case 3:
                DocFile docFile4 = (DocFile) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(docFile4, "it");
                if (owner.selectAll) {
                    docFile4.setSelected(!docFile4.isSelected());
                    owner.refreshSelection();
                } else {
                    int i2 = SnapResultActivity.defaultValue;
                    FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Intent intent = AppHelpers.snapResultIntent(activity, 2131099875, docFile4.getFile());
                    owner.startActivity(intent);
                }
                return unit;
            default:
                View it = (View) rawArgument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                DocFileAdapter2 docFileAdapter2 = owner.adapterLinear;
                // adapterLinear is a late-initialised property, so using this handler before the
                // fragment assigns it throws UninitializedPropertyAccessException; the throw null
                // after it is never reached.
                if (docFileAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterLinear");
                    throw null;
                }
                int size = docFileAdapter2.getSelectedFiles().size();
                FileCountDialog fileCountDialog = new FileCountDialog();
                // The dialog receives the count only through its arguments under "number_file".
                // For example, with 3 files selected the bundle holds number_file = 3.
                Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("number_file", size)});
                fileCountDialog.setArguments(bundle);
                // The dialog is shown through CommonUtils.showDialogOnce with the fragment as
                // owner rather than by calling show directly.
                CommonUtils.showDialogOnce(owner, fileCountDialog);
                return unit;
        }
    }
}
