package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.supportv1.v7.widget.v_2;

import cache.MemoryCache;

import font.FontFamilyEntry;
import font.FontFilesEntry;
import font.ProviderFontEntry;

import provider.FontProviderLoader;

public abstract class TypefaceCompat {
    public static final TypefaceCompatBaseImpl IMPL;
    static {
        // Chosen once at class load: API 28 and later use the reflective
        // createFromFamiliesWithDefault path.
        TypefaceCompatBaseImpl impl = Build.VERSION.SDK_INT >= 28 ? new TypefaceCompatApi28Impl() : new TypefaceCompatBaseImpl();
        IMPL = impl;
    }

    public static final MemoryCache fontCache;
    static {
        // Cache created with a capacity argument of 16.
        fontCache = new MemoryCache(16);
    }

    public static Typeface createTypeface(Context context, FontFamilyEntry entry, Resources resources, int id, int style, v_2 callback) {
        Typeface typeface;
        if(entry instanceof ProviderFontEntry) {
            // fetchStrategy 0 means a blocking fetch; any other value loads asynchronously and
            // reports through the callback.
            boolean blocking = ((ProviderFontEntry)entry).fetchStrategy == 0;
            typeface = FontProviderLoader.loadFont(context, ((ProviderFontEntry) entry).request, callback, blocking, ((ProviderFontEntry) entry).timeout, style);
        }
        else {
            typeface = TypefaceCompat.IMPL.createFromFontInfo(context, ((FontFilesEntry)entry), resources, style);
            if(typeface != null) {
                callback.b(typeface);
            }
            else {
                // A failed file-based font is reported to the callback with -3 instead of a
                // typeface.
                callback.a(-3);
            }
        }
        if(typeface != null) {
            // Only non-null results are cached; package "app", id 42 and style 1 give the key
            // "app-42-1".
            TypefaceCompat.fontCache.put(TypefaceCompat.createResourceKey(resources, id, style), typeface);
        }
        return typeface;
    }

    public static String createResourceKey(Resources resources, int id, int style) {
        String packageName = resources.getResourcePackageName(id);
        return packageName + "-" + id + "-" + style;
    }
}
