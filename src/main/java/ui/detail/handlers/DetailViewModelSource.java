/*
 * Zero-argument supplier that hands out one of the activity's view-model pieces by action code: 0
 * gives the default factory, 1 the ViewModelStore, and any other code the default creation extras.
 * Each call queries the activity again, so the result reflects the activity's state when the
 * supplier is invoked.
 */
package ui.detail.handlers;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.home.page.detail.DetailActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailViewModelSource extends Lambda implements Function0 {
    public final int action;
    public final DetailActivity activity;

    public DetailViewModelSource(DetailActivity detailActivity, int action) {
        // An arity of 0 matches Function0.
        super(0);
        this.action = action;
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1: {
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            }
            default: {
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
        }
    }
}
