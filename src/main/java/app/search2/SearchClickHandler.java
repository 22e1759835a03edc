package app.search2;

import kotlin.Unit;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SearchListBinding;
import app.util.AppUtils;

import com.torvozo.data.model.DocFile;
import com.torvozo.ui.search.SearchActivity;

import kotlin.jvm.functions.Function1;

import app.filter.FilterDialogs;

import java.io.File;

/**
 * Single-argument callbacks of the search screen.
 *
 * Mode:
 * - 0 = open a file from the results, or tell that it no longer exists
 * - 1 = show the filter dialog for the current filter
 * - 2 = on a false value, let the activity refresh its results
 * - 3 = apply a color to the toolbar layout and the status bar
 */
public final class SearchClickHandler implements Function1 {
    public final int mode;
    public final SearchActivity activity;

    public SearchClickHandler(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchActivity searchActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                DocFile docFile = (DocFile) obj;
                // Existence is checked at click time because results can outlive their files. A
                // missing file only gets a toast, and the list is left as is.
                if (new File(docFile.getFile()).exists()) {
                    AppUtils.openDocumentFromFile(searchActivity, docFile, 30);
                    RecyclerView.Adapter adapter = searchActivity.searchAdapter;
                    // All rows are redrawn after opening, not only the opened one.
                    adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(searchActivity, 2131887152);
                }
                break;
            case 1:
                // Uses the view model's filter as it stands at click time.
                AppUtils.showDialogSafely(searchActivity, FilterDialogs.newInstance(searchActivity.getViewModel().filter));
                break;
            case 2:
                Boolean bool = (Boolean) obj;
                // Only false triggers a refresh. True does nothing.
                if (!bool.booleanValue()) {
                    searchActivity.refreshList();
                }
                break;
            default:
                // One value styles the toolbar layout and, resolved through getColor, the status
                // bar, so the two always change together.
                Integer num = (Integer) obj;
                ConstraintLayout toolbarLayout = ((SearchListBinding) searchActivity.getBinding()).toolbarLayout;
                com.bumptech.glide.AppHelpers.backgroundColors(num, 0, 6, toolbarLayout);
                searchActivity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(searchActivity, num.intValue()));
                break;
        }
        return unit;
    }
}
