/*
 * Lists the images from the media store URI held in MediaUris.images, newest first, as Image
 * objects. For each row it builds a content URI from the row id under the external images
 * collection, reads the path and orientation, and keeps the row only when the path is non-null and
 * the file exists. invoke returns the resulting list to the caller, and a null cursor gives an
 * empty list.
 */
package app.docs2;

import app.core.AppContext;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.App;
import com.torvozo.data.model.Image;

import java.io.File;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ImageQueryCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageQueryCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DocFileProvider docFileProvider = DocFileProvider.INSTANCE;
        Log.d("DocFileProvider", "queryImages: ");
        ArrayList images = new ArrayList<>();
        // getColumnIndexOrThrow makes all three columns mandatory. If the provider lacks one, the
        // error closes the cursor and leaves the coroutine.
        String[] projection = {"_id", "_data", "orientation"};
        App app = App.instance;
        Cursor query = AppContext.getContext().getContentResolver().query(MediaUris.images, projection, null, null, "date_added DESC");
        if (query != null) {
            try {
                int columnIndexOrThrow = query.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = query.getColumnIndexOrThrow("_data");
                int columnIndexOrThrow3 = query.getColumnIndexOrThrow("orientation");
                // moveToNext starts before the first row, so an empty cursor never enters the
                // loop.
                while (query.moveToNext()) {
                    int i = query.getInt(columnIndexOrThrow);
                    int orientation = query.getInt(columnIndexOrThrow3);
                    // The URI is built under EXTERNAL_CONTENT_URI whatever URI was queried. For
                    // example, id 42 gives that base URI with "/42" appended.
                    Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i);
                    String string = query.getString(columnIndexOrThrow2);
                    // Rows with a null path are skipped. Because this is a while loop, continue
                    // moves on to the next row.
                    if (string == null) {
                        continue;
                    }
                    File file = new File(string);
                    String parent = file.getParent();
                    if (parent == null) {
                        // A path with no parent, such as a bare file name, is grouped under
                        // "/Unknown".
                        parent = "/Unknown";
                    }
                    // Rows whose file is gone from disk are dropped, so the list can be shorter
                    // than the cursor.
                    if (file.exists()) {
                        images.add(new Image(i, string, withAppendedPath, orientation, parent, 1944));
                    }
                }
                query.close();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(query, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        return images;
    }

    public ImageQueryCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
