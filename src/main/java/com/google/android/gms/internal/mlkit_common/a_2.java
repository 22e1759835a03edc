package com.google.android.gms.internal.mlkit_common;

/**
 * Holds the app's own outlined helpers (string building, interpolation) under the name its callers
 * use; this is not an ML Kit class.
 */
public final class a_2 {
    private a_2() {
    }

    /** (end - start) * fraction + base. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /** prefix followed by the number. */
    public static String h(int value, String prefix) {
        return prefix + value;
    }

    /** Appends the number and end to the builder and gives its text. */
    public static String i(int value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** prefix followed by the value. */
    public static String o(String prefix, Object value) {
        return prefix + value;
    }
}
