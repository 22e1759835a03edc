/*
 * Each call reads the value from the activity anew, so nothing is cached here; the view-model lazy
 * calls these when it first builds the model.
 */
package scanui;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.handlefile.scan.ViewFileScanActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers of the scanned-pages screen's view model: mode 0 the factory, 1 the store, any other
 * mode the creation extras.
 */
public final class ScanViewModelSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ViewFileScanActivity activity;
    public final int mode;

    public ScanViewModelSupplier(ViewFileScanActivity activity, int mode) {
        // Arity 0: invoke takes no arguments.
        super(0);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode fixed per instance; the three instances cover the three inputs.
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
