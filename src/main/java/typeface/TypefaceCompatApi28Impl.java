/*
 * On API 28 and up, TypefaceCompat uses this subclass to build typefaces through
 * Typeface.createFromFamiliesWithDefault, which it reaches by reflection.
 * obtainCreateFromFamiliesWithDefaultMethod looks up the four-argument form of that method.
 * createFromFamiliesWithDefault puts one font family into a one-element array and calls it.
 */
package typeface;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatApi28Impl extends androidx.core.graphics.TypefaceCompatApi26Impl {
    @Override
    public final Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The reflected method takes an array of the font-family class, so the single family
            // is placed in a length-1 array of mFontFamily's type.
            Object families = Array.newInstance(this.mFontFamily, 1);
            Array.set(families, 0, family);
            // Arguments: font families, default family name, weight and italic left unset (-1)
            return (Typeface)this.mCreateFromFamiliesWithDefault.invoke(null, families, "sans-serif", -1, -1);
        }
        catch(IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers do not have to handle them.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method obtainCreateFromFamiliesWithDefaultMethod(Class fontFamilyClass) throws NoSuchMethodException {
        // The signature is an array of fontFamilyClass, a String and two ints; it must match the
        // arguments passed in createFromFamiliesWithDefault.
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(fontFamilyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        method.setAccessible(true);
        return method;
    }
}
