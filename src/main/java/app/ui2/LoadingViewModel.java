package app.ui2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

/**
 * {@link ViewModel} that provides a loading flag.
 */
public abstract class LoadingViewModel extends ViewModel {

    /** Current loading state. */
    public final MutableLiveData isLoading;

    public LoadingViewModel() {
        new SavedStateHandle();
        // Starts false. Only showLoading and hideLoading change it here.
        isLoading = new MutableLiveData(false);
        new MutableLiveData();
        new MutableLiveData();
    }

    /** Signal that a background operation has started. */
    public final void showLoading() {
        isLoading.postValue(true);
    }

    /** Signal that a background operation has finished. */
    public final void hideLoading() {
        isLoading.postValue(false);
    }
}
