/*
 * Forwards each static call to one kotlin.collections function; several take the collection last,
 * swapping the library's argument order.
 */
package sm;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexingIterable;

/**
 * Static helpers that the shrinker merged into one class from kotlin.collections.CollectionsKt.
 * Each member calls the library function it stands for.
 */
public final class v_2 {
    private v_2() {
    }

    /** collection + element. */
    public static <T> List<T> W1(T element, Collection<? extends T> collection) {
        // Appends: W1(3, [1, 2]) returns a new list [1, 2, 3].
        return CollectionsKt.plus(collection, element);
    }

    /** Iterable.max() (maxOrThrow). */
    public static <T extends Comparable<? super T>> T Q1(Iterable<? extends T> iterable) {
        // Throws NoSuchElementException when the iterable is empty.
        return CollectionsKt.maxOrThrow(iterable);
    }

    /** List.getOrNull(index). */
    public static <T> T G1(int index, List<? extends T> list) {
        // An index outside 0 until size, negative included, gives null instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    /** List.last(). */
    public static <T> T M1(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.last(list);
    }

    /** Iterable.sortedWith(comparator). */
    public static <T> List<T> e2(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        // Sorting is stable, so elements the comparator ties keep their order.
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** Iterable.take(n). */
    public static <T> List<T> g2(Iterable<? extends T> iterable, int n) {
        // A negative n throws IllegalArgumentException; n beyond the size returns every element.
        return CollectionsKt.take(iterable, n);
    }

    /** Iterable.toList(). */
    public static <T> List<T> k2(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** Iterable.toSet(). */
    public static <T> Set<T> o2(Iterable<? extends T> iterable) {
        // Duplicates collapse to their first occurrence, which keeps its iteration order.
        return CollectionsKt.toSet(iterable);
    }

    /** Iterable.withIndex(), an IndexingIterable. */
    @SuppressWarnings("unchecked")
    public static <T> IndexingIterable<T> q2(Iterable<? extends T> iterable) {
        return (IndexingIterable<T>) CollectionsKt.withIndex(iterable);
    }
}
