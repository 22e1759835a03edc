package ui.detail.handlers;

import androidx.lifecycle.ViewModelStore;

import com.torvozo.ui.home.page.detail.DetailActivity;

import ea.a_2;

import fa.j_2;

import H0.b_2;

/**
 * Supplier for view model wiring. Action 0 returns the default factory, 1 the ViewModelStore, and
 * any other value the default creation extras.
 */
public final class DetailViewModelSource extends j_2 implements a_2 {
    public final int action;
    public final DetailActivity activity;

    public DetailViewModelSource(DetailActivity detailActivity, int action) {
        super(0);
        this.action = action;
        this.activity = detailActivity;
    }

    @Override
    public final Object i() {
        switch (this.action) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1: {
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                return viewModelStore;
            }
            default: {
                b_2 defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
        }
    }
}
