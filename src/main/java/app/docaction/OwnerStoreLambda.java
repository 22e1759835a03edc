package app.docaction;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import core.LazyValue;
import extras.EmptyExtras;
import extras.ViewModelExtras;
import functions.ActionCallback;
import runtime.LambdaBase;

/**
 * One callback type serves several lazy view-model lookups, and caseIndex picks which value is
 * produced. The owner is always a LazyValue whose value must be a ViewModelStoreOwner, or the
 * casts throw.
 */
public final class OwnerStoreLambda extends LambdaBase implements ActionCallback {
    public final int caseIndex;
    public final Object owner;

    public OwnerStoreLambda(LazyValue owner, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        // Even cases return the owner's ViewModelStore. Odd cases, and any index above 6, return
        // creation extras. The owner's value is read only when invoke runs, not when the lambda is
        // built.
        switch (caseIndex) {
            case 0: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) owner).getValue()).getViewModelStore();
                fa.i.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 1: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) owner).getValue();
                // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns
                // null extras, falls back to EmptyExtras. This case therefore never returns null.
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? EmptyExtras.INSTANCE : creationExtras;
            }
            case 2: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) owner).getValue()).getViewModelStore();
                fa.i.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 3: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? EmptyExtras.INSTANCE : creationExtras;
            }
            case 4: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) owner).getValue()).getViewModelStore();
                fa.i.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            case 5: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? EmptyExtras.INSTANCE : creationExtras;
            }
            case 6: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((LazyValue) owner).getValue()).getViewModelStore();
                fa.i.e(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            }
            default: {
                ViewModelStoreOwner value = (ViewModelStoreOwner) ((LazyValue) owner).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = value instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) value : null;
                ViewModelExtras creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
                return creationExtras == null ? EmptyExtras.INSTANCE : creationExtras;
            }
        }
    }
}
