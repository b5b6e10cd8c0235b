package android.support.v4.media;

/**
 * String and null-check helpers that the shrinker outlined from the app's own toString and message
 * code into this package (no media-compat class). One class under the name the callers use, with
 * the members they call.
 */
public final class d_2 {
    private d_2() {
    }

    /** "Progress value must be between 0 and 100. Was: " + 150. */
    public static String j(String prefix, int value) {
        return prefix + value;
    }

    /** Three parts joined, e.g. "Cron '" + name + "' failed.". */
    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    /** Ends a data-class toString: appends the last value and the closing text. */
    public static String n(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Starts a message from five parts; the caller appends the rest. */
    public static StringBuilder q(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** The null check the callers make before using a captured value (NullPointerException). */
    public static void v(Object value) {
        value.getClass();
    }
}
