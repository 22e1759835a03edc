/*
 * Supplies one of the activity's ViewModel inputs on demand, with kind choosing which: 0 gives the
 * default factory, 1 the ViewModelStore, and any other value the default creation extras. These
 * are the three values a ViewModelProvider is built from.
 */
package app.maindoc;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torvozo.ui.home.MainDocActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainDocViewModelOwner extends Lambda implements Function0 {

    public final int kind;
    public final MainDocActivity activity;

    public MainDocViewModelOwner(MainDocActivity mainDocActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = mainDocActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                // The store and the extras are null-checked before they are returned, so a null
                // fails at this point; the factory in kind 0 is returned without that check.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
