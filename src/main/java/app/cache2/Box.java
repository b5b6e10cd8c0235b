/*
 * Pairs a fixed value with a mutable counter that starts at zero.
 */
package app.cache2;

public final class Box {
    public int count;
    public final Object value;

    public Box(Object value) {
        this.value = value;
        this.count = 0;
    }
}
