/*
 * Builds a Typeface from a parsed font-family resource and caches the result. The platform
 * implementation is picked once, at class load, by SDK level. Provider entries go through
 * FontsContractCompat, which reports to the callback itself. File entries are built by IMPL, and
 * the callback is told of success or failure here. A successful result is stored in an LRU cache
 * under a key of package, id and style.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import androidx.collection.LruCache;
import androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.ProviderResourceEntry;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.core.graphics.TypefaceCompatApi26Impl;
import androidx.core.provider.FontsContractCompat;

public abstract class TypefaceCompat {
    public static final TypefaceCompatApi26Impl IMPL;
    static {
        // API 28 and up gets the reflection-based TypefaceCompatApi28Impl; older levels use the
        // base API 26 implementation.
        TypefaceCompatApi26Impl impl = Build.VERSION.SDK_INT >= 28 ? new TypefaceCompatApi28Impl() : new TypefaceCompatApi26Impl();
        IMPL = impl;
    }

    public static final LruCache<String, Typeface> fontCache;
    static {
        // Holds at most 16 typefaces and evicts the least recently used one.
        fontCache = new LruCache<>(16);
    }

    public static Typeface createTypeface(Context context, FamilyResourceEntry entry, Resources resources, int id, int style, FontCallback callback) {
        Typeface typeface;
        if(entry instanceof ProviderResourceEntry) {
            // A fetch strategy of 0 means the font request blocks until the result arrives or the
            // timeout expires.
            boolean blocking = ((ProviderResourceEntry)entry).getFetchStrategy() == 0;
            typeface = FontsContractCompat.getFontSync(context, ((ProviderResourceEntry) entry).getRequest(), callback, null, blocking, ((ProviderResourceEntry) entry).getTimeout(), style);
        }
        else {
            typeface = TypefaceCompat.IMPL.createFromFontFamilyFilesResourceEntry(context, ((FontFamilyFilesResourceEntry)entry), resources, style);
            if(typeface != null) {
                callback.callbackSuccessAsync(typeface, null);
            }
            else {
                callback.callbackFailAsync(-3, null);
            }
        }
        // Only successful results are cached, so a failed font is tried again on the next call.
        if(typeface != null) {
            TypefaceCompat.fontCache.put(TypefaceCompat.createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static String createResourceKey(Resources resources, int id, int style) {
        String packageName = resources.getResourcePackageName(id);
        // Example: package p, id 7 and style 1 give the key p-7-1, so the same resource in
        // different styles gets separate entries.
        return packageName + "-" + id + "-" + style;
    }
}
