/*
 * Non-negative byte count with addition, ordering by bytes, and value equality. The constructor's
 * range check also applies to results of plus.
 */
package app.download;

import runtime.KotlinArrays;

/**
 * The size of a file in bytes.
 */
public final class FileSize implements Comparable {
    /**
     * Shared zero size; zero passes the non-negative check.
     */
    public static final FileSize ZERO = new FileSize(0L);
    public final long bytes;

    public FileSize(long j) {
        this.bytes = j;
        // Negative counts are rejected with "Failed requirement."; zero and above are accepted.
        if (!(j >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public final FileSize plus(FileSize other) {
        KotlinArrays.requireParameter(other, "other");
        // The sum goes through the constructor. If the long addition overflows, for example
        // Long.MAX_VALUE plus 1 wrapping to Long.MIN_VALUE, the result is negative and the check
        // throws.
        return new FileSize(this.bytes + other.bytes);
    }

    @Override
    public final int compareTo(Object other) {
        // Comparable is raw here, so the argument arrives as Object; anything other than a
        // FileSize fails this cast.
        FileSize fileSize = (FileSize) other;
        KotlinArrays.requireParameter(fileSize, "other");
        return KotlinArrays.compareLongs(this.bytes, fileSize.bytes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileSize)) {
            return false;
        }
        return this.bytes == ((FileSize) other).bytes;
    }

    @Override
    public final int hashCode() {
        long j = this.bytes;
        // Folds the high 32 bits into the low ones, the same way as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "FileSize(bytes=" + this.bytes + ")";
    }
}
