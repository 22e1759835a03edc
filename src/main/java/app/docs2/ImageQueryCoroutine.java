package app.docs2;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.App;
import com.torvozo.data.model.Image;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the images from MediaUris.images that still exist on disk, newest first, and o returns
 * that list.
 */
public final class ImageQueryCoroutine extends X9.h_2 implements ea.p_2 {
    @Override
    public final Object j(Object obj, Object obj2) {
        oa.z_2 scope = (oa.z_2) obj;
        return ((ImageQueryCoroutine) m((V9.d_2) obj2, scope)).o(S9.m_2.a);
    }

    @Override
    public final V9.d_2 m(V9.d_2 continuation, Object obj) {
        return new ImageQueryCoroutine(2, continuation);
    }

    @Override
    public final Object o(Object obj) {
        W9.a_2 coroutineSuspended = W9.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.F(obj);
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        Log.d("DocFileProvider", "queryImages: ");
        ArrayList images = new ArrayList<>();
        String[] projection = {"_id", "_data", "orientation"};
        App app = App.instance;
        // A null cursor yields an empty list.
        Cursor query = s4.a_2.a().getContentResolver().query(MediaUris.images, projection, null, null, "date_added DESC");
        if (query != null) {
            try {
                // These throw if a column is missing, which ends the query with an exception
                // rather than a partial list.
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("orientation");
                while (query.moveToNext()) {
                    int i = query.getInt(columnIndexOrThrow);
                    int orientation = query.getInt(columnIndexOrThrow3);
                    // Builds a content URI for each image from its id. For example, id 42 gives
                    // the images media URI ending in "/42".
                    Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i);
                    String string = query.getString(columnIndexOrThrow2);
                    // Rows without a file path are skipped.
                    if (string == null) {
                        continue;
                    }
                    File file = new File(string);
                    String parent = file.getParent();
                    if (parent == null) {
                        // Files with no parent directory are grouped under "/Unknown".
                        parent = "/Unknown";
                    }
                    if (file.exists()) {
                        images.add(new Image(i, string, withAppendedPath, orientation, parent, 1944));
                    }
                }
                query.close();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    s4.b_2.e(query, th);
                    throw th2;
                }
            }
            s4.b_2.e(query, null);
        }
        return images;
    }

    public ImageQueryCoroutine(int i, V9.d_2 continuation) {
        super(i, continuation);
    }
}
