package org.bouncycastle.asn1.cms;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the app's own outlined helpers (hash steps, string building) under the name its callers use;
 * this is not a BouncyCastle class.
 */
public final class a_2 {
    private a_2() {
    }

    /** One hash step: (hash + value) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Takes the next element and gives the exception the caller throws for it. */
    public static RuntimeException b(Iterator iterator) {
        iterator.next();
        return new NullPointerException();
    }

    /** The element fromEnd places before the end of the list (1 is the last). */
    public static Object c(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** prefix, the number, then suffix. */
    public static String e(String prefix, String suffix, long value) {
        return prefix + value + suffix;
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder m(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
