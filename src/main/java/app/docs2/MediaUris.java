package app.docs2;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Media store collections the document code queries.
 */
public final class MediaUris {
    /** The images on external storage. */
    public static final Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private MediaUris() {
    }
}
