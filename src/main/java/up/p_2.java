package up;

import kotlin.text.StringsKt;

/**
 * Static helpers that the shrinker merged into one class from kotlin.text.StringsKt.
 */
public final class p_2 {
    private p_2() {
    }

    /** text.isBlank(). */
    public static boolean D1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** text.replace(oldChar, newChar). */
    public static String O1(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
