package app.queue;

import app.bytes.ByteSource;
import app.media2.NibbleSource;

import java.util.NoSuchElementException;

/**
 * Ring buffer of ints. The same fields also serve a sample reader: {@code tail} then holds the
 * sample width in bits and {@code buffer} the {@link ByteSource} that is read from.
 */
public final class IntQueue implements NibbleSource {

    public int head;
    public int tail;
    public int size;
    // Either the int[] ring buffer or the ByteSource samples are read from
    public Object buffer;
    public int mask;

    public IntQueue() {
        this.head = 0;
        // Starts at -1 so the first push lands at index 0: (-1 + 1) & 15 = 0.
        this.tail = -1;
        this.size = 0;
        this.buffer = new int[16];
        // Indexing with & mask needs a power-of-two length; 16 gives mask 15.
        this.mask = ((int[]) buffer).length - 1;
    }

    @Override
    public int length() {
        return -1;
    }

    @Override
    public int start() {
        return head;
    }

    @Override
    public int next() {
        final int length = tail;
        // tail holds the sample width here: 8 and 16 read whole values, any other width reads
        // 4-bit samples.
        if (length == 8) {
            return ((ByteSource) buffer).readByte();
        } else if (length == 16) {
            return ((ByteSource) buffer).readShort();
        } else {
            // Two 4-bit samples per byte: high nibble first, then the low nibble of the same byte
            if (size++ % 2 == 0) {
                // size counts nibbles handed out, and mask keeps the byte just read so the next
                // call can return its low nibble.
                return ((mask = ((ByteSource) buffer).readByte()) & 0xF0) >> 4;
            } else {
                return mask & 0xF;
            }
        }
    }

    public void push(int element) {
        if (size == ((int[]) buffer).length) {
            int[] old = (int[]) buffer;
            // Doubling keeps the length a power of two. Past 2^30 it overflows negative and push
            // throws.
            int newLength = old.length << 1;
            if (newLength < 0) {
                throw new IllegalStateException();
            }
            int[] grown = new int[newLength];
            // Unrolls the full ring so the oldest element sits at 0. With length 16 and head 5,
            // slots 5..15 go to 0..10, then 0..4 go to 11..15.
            int firstPart = old.length - head;
            System.arraycopy(old, head, grown, 0, firstPart);
            System.arraycopy((int[]) this.buffer, 0, grown, firstPart, head);
            this.head = 0;
            this.tail = size - 1;
            this.buffer = grown;
            this.mask = newLength - 1;
        }
        // Parses as (tail + 1) & mask, so with mask 15 it wraps 15 to 0.
        tail = tail + 1 & mask;
        ((int[]) buffer)[tail] = element;
        size += 1;
    }

    public int pop() {
        final int sz = this.size;
        if (sz == 0) {
            throw new NoSuchElementException();
        }
        final int element = ((int[]) buffer)[head];
        this.head = head + 1 & mask;
        size = sz - 1;
        return element;
    }

    /**
     * Leaves every field at its default, so buffer is null until it is set from outside.
     */
    public IntQueue(int unused) {
    }
}
