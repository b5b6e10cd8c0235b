package sm;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * Static helpers that the shrinker merged into one class from kotlin.collections.ArraysKt.
 */
public final class q_2 {
    private q_2() {
    }

    /** Array.toList(). */
    public static <T> List<T> V1(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Array.toCollection(ArrayList()). */
    public static <T> ArrayList<T> G1(T[] array) {
        return ArraysKt.toCollection(array, new ArrayList<T>());
    }
}
