package app.ui.split;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.toolpremium.page.tool.split.SplitActivity;

import ea.a_2;

import fa.i;
import fa.j_2;

/**
 * Activity-scoped suppliers for a view model. The kind order differs from FragmentViewModelLambda:
 * here 0 is the factory, 1 the store and any other value the creation extras.
 */
public final class SplitActivityViewModelLambda extends j_2 implements a_2 {
    public final int kind;
    public final SplitActivity activity;

    public SplitActivityViewModelLambda(SplitActivity splitActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = splitActivity;
    }

    @Override
    public final Object i() {
        switch (this.kind) {
            case 0:
                // Comes from the activity itself, so the view model lives as long as the
                // activity's store.
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                i.e(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                H0.b_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                i.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
