package up;

import kotlin.text.StringsKt;

/**
 * Static helper that the shrinker renamed, from kotlin.text.StringsKt (_Strings.kt).
 */
public final class q_2 {
    private q_2() {
    }

    /** text.drop(n): the text without its first n characters. */
    public static String j2(int n, String text) {
        return StringsKt.drop(text, n);
    }
}
