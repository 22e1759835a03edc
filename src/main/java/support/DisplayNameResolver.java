package support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * The display name of a content uri as its provider reports it, else the uri's last path segment.
 * kind and flag are kept from the callers' form.
 */
public final class DisplayNameResolver {
    public final int kind;
    public final boolean flag;
    public Context context;
    public Uri uri;

    public DisplayNameResolver(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public final String resolveName() {
        if (this.context == null || this.uri == null) {
            return null;
        }
        try (Cursor cursor = this.context.getContentResolver().query(this.uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !cursor.isNull(index)) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider that cannot answer leaves the path segment below.
        }
        return this.uri.getLastPathSegment();
    }
}
