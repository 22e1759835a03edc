package app.imagegroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * The gallery images of the create-file screen, grouped by folder (see ImageGrouper).
 */
public final class ImageGroupViewModel extends ViewModel {
    /** The groups, "All Photos" first; empty until the first grouping finishes. */
    public final MutableLiveData imageCollections = new MutableLiveData();

    public final void showImageCollections(ArrayList collections) {
        this.imageCollections.setValue(collections);
    }
}
