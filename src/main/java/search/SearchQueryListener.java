package search;

import androidx.appcompat.widget.SearchView;

import app.convert.ConvertViewModel;
import app.tool.ToolFileFragment;

/**
 * The search field of the tool file page: each change of the text becomes the view model's search
 * text and searches the files again with the checked type chips.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final ToolFileFragment fragment;

    public SearchQueryListener(ToolFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        if (newText == null) {
            return false;
        }
        ConvertViewModel viewModel = this.fragment.getViewModel();
        viewModel.searchText = newText;
        viewModel.search(newText);
        return true;
    }
}
