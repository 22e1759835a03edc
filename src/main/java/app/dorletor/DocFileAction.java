/*
 * Holds two (DocFile, Integer position) callbacks that DocListFragment hands to its
 * DocFileAdapter, with kind choosing the branch. Kind 0 marks the file selected, redraws its row
 * and opens an OptionBottomDialog carrying the file and position. Kind 1 flips the file's favorite
 * flag and toasts the new state. Both return Unit.
 */
package app.dorletor;

import app.documents.OptionBottomDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import kotlin.Unit;

import app.docs.DocFileAdapter;
import app.docs2.DocFileProvider;
import app.util2.CommonUtils;

import com.torvozo.R;
import com.torvozo.data.model.DocFile;

import kotlin.jvm.functions.Function2;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

// Two-argument (file, position) callbacks of DocListFragment, selected by kind.
public final class DocFileAction implements Function2 {
    public final int kind;
    public final DocListFragment host;

    public DocFileAction(DocListFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit result = Unit.INSTANCE;
        DocListFragment $this = this.host;
        int kind = this.kind;
        // Casts happen before the switch, so a wrong argument type fails with ClassCastException
        // for either kind, and a null position fails when it is unboxed.
        DocFile docFile = (DocFile) arg1;
        Integer num = (Integer) arg2;
        switch (kind) {
            case 0:
                DocListFragment this$0 = $this;
                int intValue = num;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                // Selection is set before notifyItemChanged so the redrawn row shows it;
                // DocListFragment.onDocToggled later clears the flag and redraws the same
                // position.
                docFile.setSelected(true);
                DocFileAdapter docFileAdapter = this$0.docFileAdapter;
                if (docFileAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDocFile");
                    throw null;
                }
                docFileAdapter.notifyItemChanged(intValue);
                OptionBottomDialog newInstance = new OptionBottomDialog();
                // The keys docFile_bundle, pos_bundle and justCommon must match what
                // OptionBottomDialog reads; justCommon is false here.
                newInstance.setArguments(BundleKt.bundleOf(new Pair("docFile_bundle", docFile), new Pair("pos_bundle", num), new Pair("justCommon", Boolean.FALSE)));
                CommonUtils.showDialogOnce(this$0, newInstance);
                return result;
            default:
                int intValue2 = num;
                DocListFragment this$02 = $this;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(docFile, "docFile");
                DocFileProvider.toggleFavorite(docFile);
                // The flag is read after toggleFavorite, so the toast describes the new state: a
                // file that becomes favorite shows title_fav, and one that stops being favorite
                // shows remove_fav.
                if (docFile.isFavorite()) {
                    CommonUtils.showToast(this$02, R.string.title_fav);
                } else {
                    CommonUtils.showToast(this$02, R.string.remove_fav);
                }
                return result;
        }
    }
}
