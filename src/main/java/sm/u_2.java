package sm;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Static helper that the shrinker renamed, from kotlin.collections.CollectionsKt
 * (MutableCollections.kt).
 */
public final class u_2 {
    private u_2() {
    }

    /** target.addAll(elements). */
    public static <T> boolean o1(Iterable<? extends T> elements, Collection<? super T> target) {
        return CollectionsKt.addAll(target, elements);
    }
}
