package android.supportv1.v7.widget;

/**
 * Holds the app's own outlined helpers (string building, arithmetic) under the name its callers use.
 */
public final class L0_2 {
    private L0_2() {
    }

    /** a * b + c + d. */
    public static float a(float a, float b, float c, float d) {
        return a * b + c + d;
    }

    /** a * b / divisor + d. */
    public static int C(int a, int b, int divisor, int d) {
        return a * b / divisor + d;
    }

    /** prefix, the number, then suffix. */
    public static String i(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The four parts joined. */
    public static String q(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** A builder starting with first, the number, second, the other number, then third. */
    public static StringBuilder s(int value, int other, String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        builder.append(other);
        builder.append(third);
        return builder;
    }

    /** Appends the class name, then text. */
    public static void w(Class<?> type, StringBuilder builder, String text) {
        builder.append(type.getName());
        builder.append(text);
    }

    /** Appends the number, first, the other number, then second. */
    public static void z(StringBuilder builder, int value, String first, int other, String second) {
        builder.append(value);
        builder.append(first);
        builder.append(other);
        builder.append(second);
    }
}
