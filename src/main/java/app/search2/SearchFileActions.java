package app.search2;

import S9.g_2;
import S9.m_2;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.OptionBottomDialog;
import app.docs2.DocFileProvider;
import app.util.AppUtils;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.search.SearchActivity;

import ea.p_2;

/**
 * Item callbacks of the search results: mode 0 opens the option dialog of a
 * file, other modes toggle its favorite flag.
 */
public final class SearchFileActions implements p_2 {
    public final int mode;
    public final SearchActivity activity;

    public SearchFileActions(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        DocFile file = (DocFile) obj;
        Integer position = (Integer) obj2;

        m_2 unit = m_2.a;
        SearchActivity searchActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The row is marked and redrawn before the options dialog opens over it.
                file.setSelected(true);
                RecyclerView.Adapter adapter = searchActivity.searchAdapter;
                adapter.notifyItemChanged(position.intValue());
                OptionBottomDialog dialog = new OptionBottomDialog();
                g_2[] pairs = new g_2[3];
                pairs[0] = new g_2("docFile_bundle", file);
                pairs[1] = new g_2("pos_bundle", position);
                Boolean justCommon = Boolean.FALSE;
                // Search results always pass justCommon as false.
                pairs[2] = new g_2("justCommon", justCommon);
                dialog.setArguments(com.bumptech.glide.c_2.g(pairs));
                AppUtils.showDialogSafely(searchActivity, dialog);
                break;
            default:
                // Toggled before the check below, so isFavorite reports the new state and picks
                // the matching toast.
                DocFileProvider.toggleFavorite(file);
                RecyclerView.Adapter adapter2 = searchActivity.searchAdapter;
                adapter2.notifyItemChanged(position.intValue());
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
