/*
 * Keeps the latest full image list and filters it by file name for the image search screen.
 * postImageResponse caches the images of each ImagesSuccess before passing the response on. search
 * sets filtered results directly on mutableState, so the cache always holds the unfiltered list.
 * Queries made before ready is set are only stored.
 */
package app.search;

import androidx.lifecycle.MutableLiveData;

import app.docaction.DocumentViewModel;
import app.model2.ImagesSuccess;
import app.model2.UiState;
import app.model2.SavedKey;

import scan.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ScannedImageSearchViewModel extends DocumentViewModel {
    /**
     * Full list from the latest ImagesSuccess, held as Object and cast when searched.
     */
    public Object scannedImages;
    public String pendingQuery;
    public boolean ready;

    public ScannedImageSearchViewModel(DataSource imageRepository) {
        super(imageRepository);
    }

    @Override
    public final void postImageResponse(UiState imageResponse) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageResponse, "imageResponse");
        if (imageResponse instanceof ImagesSuccess) {
            this.scannedImages = ((ImagesSuccess) imageResponse).images;
        }
        super.postImageResponse(imageResponse);
    }

    public final void search(String searchText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchText, "searchText");
        // Until the view model is ready, only remember the query.
        if (!this.ready) {
            this.pendingQuery = searchText;
            return;
        }
        // Outside a success state the query is dropped and not kept as pending.
        if (state.getValue() instanceof ImagesSuccess) {
            Object images = this.scannedImages;
            // The trimmed length is used only for the blank test; matching below uses the
            // untrimmed query.
            int length = kotlin.text.StringsKt.trim(searchText).toString().length();
            MutableLiveData liveData = this.mutableState;
            // A blank query shows the full list again.
            if (length == 0) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "scannedImages");
                liveData.setValue(new ImagesSuccess((List) images));
                return;
            }
            Iterable iterable = (Iterable) images;
            ArrayList arrayList = new ArrayList();
            for (Object item : iterable) {
                SavedKey savedKey = (SavedKey) item;
                savedKey.getClass();
                // Matching uses the key's last path segment with its extension,
                // case-insensitively: for "/store/Receipt.JPG", "jpg" and "receipt" match but
                // "store" does not.
                String name = new File(savedKey.key).getName();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (kotlin.text.StringsKt.contains(name, searchText, true)) {
                    arrayList.add(item);
                }
            }
            liveData.setValue(new ImagesSuccess(arrayList));
        }
    }
}
