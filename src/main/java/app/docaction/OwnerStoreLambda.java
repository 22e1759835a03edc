/*
 * Supplies either a ViewModelStore or CreationExtras for a lazily resolved owner, chosen by
 * caseIndex. Cases 0, 2, 4 and 6 return the owner's store. Cases 1, 3 and 5, and every index
 * outside 0 to 6, return creation extras. Every invoke reads the same Lazy, so the owner is
 * resolved once and then reused. Two instances built from one Lazy, one per kind, give
 * createViewModelLazy a matching store and extras.
 */
package app.docaction;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type serves several lazy view-model lookups, and caseIndex picks which value is
 * produced. The owner is always a Lazy whose value must be a ViewModelStoreOwner, or the
 * casts throw.
 */
public final class OwnerStoreLambda extends Lambda implements Function0 {
    /**
     * Fixed at construction. Even indexes from 0 to 6 give a store; any other index gives extras.
     */
    public final int caseIndex;
    /**
     * Declared as Object, but the constructor only accepts a Lazy, and invoke casts it back on
     * each call.
     */
    public final Object owner;

    /**
     * super(0) gives the lambda an arity of zero, matching Function0.
     */
    public OwnerStoreLambda(Lazy owner, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }


    /**
     * Lazy.getValue runs the initializer only on the first call from any case. Later calls return
     * the cached owner.
     */
    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                // checkNotNullExpressionValue throws a NullPointerException naming
                // owner.viewModelStore if the store is null, so this case never returns null.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns
                // null extras, falls back to CreationExtras.Empty. This case therefore never returns null.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                // Example: an owner implementing HasDefaultViewModelProviderFactory returns its
                // own extras here. A plain ViewModelStoreOwner leaves creationExtras null.
                CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
            // Cases 2, 4 and 6 repeat case 0, and cases 3 and 5 repeat case 1. Producers built
            // with different indexes of the same kind therefore behave identically.
            case 2: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
            case 4: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
            case 6: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((Lazy) owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            // Negative indexes and those above 6 land here and get creation extras, not a store.
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                CreationExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
            }
        }
    }
}
