/*
 * Routes two kinds of callbacks from a FolderFragment through one Function1, with the branch
 * chosen by the kind fixed at construction. Kind 0 receives a DocFile, flips its selected flag and
 * has the fragment refresh its UI. Any other kind receives a View and opens a FileCountDialog
 * whose arguments carry, under the key number_file, how many files the fragment's adapter reports
 * as selected.
 */
package app.folder;

import android.view.View;

import com.torvozo.data.model.DocFile;

import kotlin.Pair;
import kotlin.Unit;
import app.dialog.FileCountDialog;
import app.range.DocFileAdapter;
import app.util2.CommonUtils;
import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;

public final class FileActionListener implements Function1 {
    public final int kind;
    public final FolderFragment owner;

    public FileActionListener(FolderFragment folderFragment, int kind) {
        this.kind = kind;
        this.owner = folderFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DocFile item = (DocFile) obj;
                FolderFragment folderFragment = this.owner;
                // The flag is inverted in place, so a second tap on the same item undoes the
                // first.
                item.setSelected(!item.isSelected());
                folderFragment.updateUi();
                return Unit.INSTANCE;
            default:
                View it = (View) obj;
                FolderFragment folderFragment2 = this.owner;
                DocFileAdapter docFileAdapter = folderFragment2.adapter;
                Pair[] pairs = new Pair[1];
                // The count is read at click time, so the dialog reflects the selection as it is
                // at that moment.
                int size = docFileAdapter.getSelectedFiles().size();
                FileCountDialog dialog = new FileCountDialog();
                pairs[0] = new Pair("number_file", size);
                dialog.setArguments(BundleKt.bundleOf(pairs));
                CommonUtils.showDialogOnce(folderFragment2, dialog);
                return Unit.INSTANCE;
        }
    }
}
