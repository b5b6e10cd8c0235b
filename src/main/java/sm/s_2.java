package sm;

import kotlin.collections.CollectionsKt;

/**
 * Static helper that the shrinker renamed, from kotlin.collections.CollectionsKt (Iterables.kt).
 */
public final class s_2 {
    private s_2() {
    }

    /** Iterable.collectionSizeOrDefault(default). */
    public static <T> int i1(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
