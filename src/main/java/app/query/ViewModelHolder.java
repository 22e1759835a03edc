package app.query;

import androidx.appcompat.widget.SearchView;

import com.torvozo.data.model.Filter;
import com.torvozo.ui.search.SearchActivity;

import app.search2.SearchViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The search field of the search screen: each change of the text becomes the filter's search text
 * and reloads the results.
 */
public final class ViewModelHolder implements SearchView.OnQueryTextListener {
    public final SearchActivity activity;

    public ViewModelHolder(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        SearchActivity searchActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        // Null text is ignored.
        if (newText == null) {
            return false;
        }
        SearchViewModel viewModel = searchActivity.getViewModel();
        Filter filter = viewModel.filter;
        filter.setTextSearch(newText);
        searchActivity.applyFilter(filter);
        return true;
    }
}
