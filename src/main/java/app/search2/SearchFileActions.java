/*
 * Handles two-argument item callbacks from the search results, each taking a DocFile and its
 * adapter position. Mode 0 marks the file selected, redraws its row and opens an
 * OptionBottomDialog whose arguments carry the file, the position and a false justCommon flag. Any
 * other mode toggles the favorite flag, redraws the row and shows one of two toasts, chosen by the
 * flag's new state.
 */
package app.search2;

import kotlin.Pair;
import kotlin.Unit;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.OptionBottomDialog;
import app.docs2.DocFileProvider;
import app.util.AppUtils;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.search.SearchActivity;

import kotlin.jvm.functions.Function2;

/**
 * Item callbacks of the search results: mode 0 opens the option dialog of a
 * file, other modes toggle its favorite flag.
 */
public final class SearchFileActions implements Function2 {
    public final int mode;
    public final SearchActivity activity;

    public SearchFileActions(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocFile file = (DocFile) obj;
        // Both modes pass this position to notifyItemChanged, so it must be a current adapter
        // index.
        Integer position = (Integer) obj2;

        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The row is redrawn before the dialog is built, so the selected state is shown
                // while the dialog is open.
                file.setSelected(true);
                RecyclerView.Adapter adapter = searchActivity.searchAdapter;
                adapter.notifyItemChanged(position.intValue());
                OptionBottomDialog dialog = new OptionBottomDialog();
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("docFile_bundle", file);
                pairs[1] = new Pair("pos_bundle", position);
                Boolean justCommon = Boolean.FALSE;
                pairs[2] = new Pair("justCommon", justCommon);
                // The dialog gets its input only through these bundle keys, so their names must
                // match what it reads.
                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(pairs));
                AppUtils.showDialogSafely(searchActivity, dialog);
                break;
            default:
                DocFileProvider.toggleFavorite(file);
                RecyclerView.Adapter adapter2 = searchActivity.searchAdapter;
                adapter2.notifyItemChanged(position.intValue());
                // This is checked after toggleFavorite, so it sees the state after the toggle. A
                // file that was just added picks the first toast, and one just removed picks the
                // second.
                if (file.isFavorite()) {
                    AppUtils.showToast(searchActivity, 2131886120);
                    break;
                } else {
                    AppUtils.showToast(searchActivity, 2131886691);
                    break;
                }
        }
        return unit;
    }
}
