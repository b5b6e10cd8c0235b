/*
 * Holds a byte array together with an offset and a length; the constructor stores all three
 * exactly as given.
 */
package app.download2;

public final class ByteChunk {
    public final byte[] bytes;
    public final long length;
    public final long offset;

    public ByteChunk(long offset, long length, byte[] bytes) {
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }
}
