package app.listener;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelKt;

import app.doclist.DocListFragment;
import app.doclist.FileListViewModel;
import app.doclist.ReloadIfIdle;

import com.torvozo.data.model.Filter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Search box listener of the list screens; kind names the screen. Kind 17 is the "all documents"
 * page: every change of the text becomes the filter's search text and the lists reload.
 */
public final class QueryTextListener implements SearchView.OnQueryTextListener {
    public final Object target;
    public final int kind;

    public QueryTextListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // A null text is ignored, and so is the text the filter already holds (the box is cleared
        // whenever search closes); otherwise the text goes into the filter before the reload runs.
        if (this.kind == 17 && newText != null
                && !newText.equals(((DocListFragment) this.target).getListViewModel().filter.getTextSearch())) {
            DocListFragment fragment = (DocListFragment) this.target;
            fragment.getListViewModel().filter.setTextSearch(newText);
            FileListViewModel viewModel = fragment.getListViewModel();
            Filter filter = viewModel.filter;
            Intrinsics.checkNotNullParameter(filter, "filter");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadIfIdle(viewModel, filter, null));
        }
        return false;
    }
}
