package util;

/**
 * The string-building and hash-folding steps that the app's generated equals/hashCode/toString
 * code and a few callers share.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** One hashCode step for a String field: (acc + value.hashCode()) * multiplier. */
    public static int addStringHash(int acc, int multiplier, String value) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** Same step as addStringHash. */
    public static int combineHash(int acc, int multiplier, String value) {
        return addStringHash(acc, multiplier, value);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** prefix + first + middle + second + suffix, as in "Size(width=1, height=2)". */
    public static String concatIntPair(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String appendAll(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder holding first and then second, for the caller to extend. */
    public static StringBuilder concatToBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    /** prefix followed by the time, e.g. a default file name. */
    public static String buildNameWithTime(long time, String prefix) {
        return prefix + time;
    }
}
