/*
 * Returns, as a no-argument Kotlin function, the PDF search activity's view model factory, view
 * model store or default creation extras. The mode given at construction picks which of the three
 * each call returns.
 */
package app.search;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.handlefile.scan.stores.search.SearchScannedPdfActivity;

public final class PdfViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // 0: provider factory, 1: view model store, otherwise: creation extras.
    public final int mode;
    public final SearchScannedPdfActivity activity;

    public PdfViewModelProvider(SearchScannedPdfActivity activity, int mode) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The activity getters run on each call, so every invocation returns the activity's
        // current object.
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // The store and the extras are checked for null before they are returned; the
                // factory is returned unchecked.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
