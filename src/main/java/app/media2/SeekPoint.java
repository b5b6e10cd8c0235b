/*
 * Pairs a sample index with a position as a value that cannot change.
 */
package app.media2;

public final class SeekPoint {
    public final int index;
    public final long position;

    public SeekPoint(int index, long position) {
        this.position = position;
        this.index = index;
    }
}
