package imagescan;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * The image a preview screen shows, kept in its saved state.
 */
public final class ImagePreviewViewModel extends ViewModel {
    public final SavedStateHandle savedStateHandle;

    public ImagePreviewViewModel(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
    }
}
