package app.search;

import androidx.lifecycle.K_2;

import app.docaction.DocumentViewModel;
import app.model2.ImagesSuccess;
import app.model2.ProgressEvent;
import app.model2.SavedKey;

import scan.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last full image list so that every filter starts from all images, not from an earlier
 * filtered result.
 */
public final class ScannedImageSearchViewModel extends DocumentViewModel {
    public Object scannedImages;
    public String pendingSearchText;
    public boolean ready;

    public ScannedImageSearchViewModel(DataSource imageRepository) {
        super(imageRepository);
    }

    @Override
    public final void postImageResponse(ProgressEvent imageResponse) {
        fa.i.f(imageResponse, "imageResponse");
        if (imageResponse instanceof ImagesSuccess) {
            // Only a success replaces the cached list; other responses leave the last good list in
            // place for later filters.
            this.scannedImages = ((ImagesSuccess) imageResponse).images;
        }
        super.postImageResponse(imageResponse);
    }

    public final void filterImages(String searchText) {
        fa.i.f(searchText, "searchText");
        // Until the view model is ready, only remember the query.
        if (!this.ready) {
            this.pendingSearchText = searchText;
            return;
        }
        // While the current state is not a success, the query is dropped rather than stored.
        if (state.d() instanceof ImagesSuccess) {
            Object images = this.scannedImages;
            int length = ma.f_2.e0(searchText).toString().length();
            K_2 liveData = this.mutableState;
            // A blank query shows the full list again.
            if (length == 0) {
                fa.i.f(images, "scannedImages");
                liveData.g(new ImagesSuccess((List) images));
                return;
            }
            Iterable iterable = (Iterable) images;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                SavedKey savedKey = (SavedKey) item;
                savedKey.getClass();
                // Matches on the file name only, so directory parts of the label never match the
                // query.
                String name = new File(savedKey.label).getName();
                fa.i.e(name, "getName(...)");
                if (ma.f_2.R(name, searchText, true)) {
                    arrayList.add(item);
                }
            }
            liveData.g(new ImagesSuccess(arrayList));
        }
    }
}
