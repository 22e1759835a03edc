/*
 * Supplies one of three view-model lookups of a ToolFileActivity, picked by the case index: 0
 * gives the default provider factory, 1 the view-model store, and anything else the default
 * creation extras. Each call reads the value from the activity at that moment.
 */
package app.tool.file;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torvozo.ui.toolpremium.ToolFileActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class ToolFileViewModelOwner extends Lambda implements Function0 {

    public final ToolFileActivity activity;
    public final int caseIndex;

    public ToolFileViewModelOwner(ToolFileActivity location, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = i;
        this.activity = location;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                // The store and extras are checked non-null before return; the factory is returned
                // unchecked.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
