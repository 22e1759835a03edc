/*
 * Holds the search screen's state. It reads the screen id from saved state, starts the results as
 * an empty list and loads the active filter from preferences. It also keeps LiveData for the
 * status bar color and for the last searched filter.
 */
package app.search2;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.storage.AppPreferences;
import app.ui2.LoadingViewModel;

import com.torvozo.data.model.Filter;

public final class SearchViewModel extends LoadingViewModel {
    public final int screenId;
    public Object searchResults;
    public final AppPreferences preferences;
    public Filter filter;
    public final MutableLiveData statusBarColorState;
    /** The filter of the last search, posted once its results are in. */
    public final MutableLiveData filterState;

    public SearchViewModel(AppPreferences sharedPref, SavedStateHandle saveState) {
        this.preferences = sharedPref;
        Integer num = (Integer) saveState.get("bundle_id_screen");
        // screen id 1 when the saved state has none
        this.screenId = num != null ? num.intValue() : 1;
        // Results start as an empty list, not null, so readers can use them before any search
        // runs.
        this.searchResults = CollectionsKt.emptyList();
        this.filterState = new MutableLiveData();
        Filter pageDocFilter = sharedPref.getPageDocFilter();
        // Falls back to a fresh Filter when preferences hold none, so filter is non-null once
        // construction ends.
        this.filter = pageDocFilter == null ? new Filter() : pageDocFilter;
        // The initial value is a color resource id, the same kind SearchClickHandler mode 3
        // resolves with ContextCompat.getColor.
        this.statusBarColorState = new MutableLiveData(Integer.valueOf(2131099873));
    }
}
