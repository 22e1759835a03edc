package app.obritec;

import app.documents.OptionBottomDialog;
import app.intent.IntentFactory;
import androidx.fragment.app.DialogFragment;
import app.R;
import app.docs2.DocFileProvider;
import app.util2.CommonUtils;

import com.torvozo.data.model.DocFile;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row callbacks of DocFragment taking the file and its position: kind 0 opens the file's options
 * sheet, any other kind toggles its favourite state (a long press).
 */
public final class DocFragmentAction implements Function2 {
    public final int kind;
    public final DocFragment host;

    public DocFragmentAction(DocFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        DocFile docFile = (DocFile) arg1;
        Integer position = (Integer) arg2;
        DocFragment fragment = this.host;
        Intrinsics.checkNotNullParameter(docFile, "docFile");
        if (this.kind == 0) {
            // The row is marked selected and redrawn before the sheet opens.
            docFile.setSelected(true);
            fragment.docFileAdapter.notifyItemChanged(position);
            OptionBottomDialog dialog = new OptionBottomDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair("docFile_bundle", docFile), new Pair("pos_bundle", position), new Pair("justCommon", Boolean.FALSE)));
            CommonUtils.showDialogOnce(fragment, dialog);
        } else {
            DocFileProvider.toggleFavorite(docFile);
            if (docFile.isFavorite()) {
                CommonUtils.showToast(fragment, R.string.title_fav);
            } else {
                CommonUtils.showToast(fragment, R.string.remove_fav);
            }
            fragment.refresh();
        }
        return Unit.INSTANCE;
    }
}
