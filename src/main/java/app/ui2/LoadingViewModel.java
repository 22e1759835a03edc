package app.ui2;

import androidx.lifecycle.K_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

/**
 * {@link ViewModel} that provides a loading flag.
 */
public abstract class LoadingViewModel extends ViewModel {

    /** Current loading state. */
    public final K_2 isLoading;

    public LoadingViewModel() {
        new a0_2();
        // Starts false. Only showLoading and hideLoading change it here.
        isLoading = new K_2(false);
        new K_2();
        new K_2();
    }

    /** Signal that a background operation has started. */
    public final void showLoading() {
        isLoading.h(true);
    }

    /** Signal that a background operation has finished. */
    public final void hideLoading() {
        isLoading.h(false);
    }
}
