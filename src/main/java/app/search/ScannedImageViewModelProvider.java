package app.search;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedImageActivity;

/**
 * Supplies the three activity-owned objects a view model lookup needs. Each instance returns only
 * the one its mode selects.
 */
public final class ScannedImageViewModelProvider extends fa.j_2 implements ea.a_2 {
    // 0: provider factory, 1: view model store, otherwise: creation extras.
    public final int mode;

    public final SearchScannedImageActivity activity;

    public ScannedImageViewModelProvider(SearchScannedImageActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object i() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                fa.i.e(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                H0.b_2 defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                fa.i.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
