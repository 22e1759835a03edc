package L0;

/**
 * Holds the app's own outlined helpers (hash steps, string building) under the name its callers use.
 */
public final class a_2 {
    private a_2() {
    }

    /** One hash step over a string that may be null: (hash + its hash code) * multiplier. */
    public static int b(int hash, int multiplier, String value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** first, the number, second, the other number, then end. */
    public static String i(int value, int other, String first, String second, String end) {
        return first + value + second + other + end;
    }

    /** prefix followed by the number. */
    public static String k(long value, String prefix) {
        return prefix + value;
    }

    /** Appends value and end to the builder and gives its text. */
    public static String r(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
