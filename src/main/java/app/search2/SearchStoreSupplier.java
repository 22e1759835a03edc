/*
 * Supplies the host activity's view model plumbing on demand. Mode 0 returns the default provider
 * factory, mode 1 the ViewModelStore, and any other mode the default creation extras. Every call
 * queries the activity again rather than caching, so the result follows the activity's current
 * objects.
 */
package app.search2;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.search.SearchActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host activity's DefaultViewModelProviderFactory,
 * ViewModelStore or DefaultViewModelCreationExtras.
 *
 * Mode:
 * - 0 = DefaultViewModelProviderFactory
 * - 1 = ViewModelStore
 * - 2 = DefaultViewModelCreationExtras
 */
public final class SearchStoreSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int mode;
    public final SearchActivity activity;

    public SearchStoreSupplier(SearchActivity activity, int mode) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            // The default branch covers mode 2 and every other value.
            default:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
        }
    }
}
