/*
 * Serializable value type wrapping a long file id. Equality, hash code and text come from that
 * long alone. The two-argument constructor is the one the generated serializer calls: it passes a
 * bitmask of the fields it decoded, and the constructor refuses to build an id whose value bit is
 * missing.
 */
package app.download;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The identifier for a downloadable file.
 */
@Serializable
public final class DownloadableFileId {
    public static final DownloadableFileIdCompanion Companion = new DownloadableFileIdCompanion();
    public final long value;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadableFileId)) {
            return false;
        }
        return this.value == ((DownloadableFileId) other).value;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, 1L << 32
        // xor itself shifted right gives 4294967297, which casts to 1.
        long j = this.value;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "Id(value=" + this.value + ")";
    }

    public DownloadableFileId(int i, long j) {
        // Bit 0 of the mask means the value was decoded. Without it, the missing-field exception
        // is raised with the serializer's descriptor.
        if ((1 & i) != 0) {
            this.value = j;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, DownloadableFileIdSerializer.INSTANCE.getDescriptor());
            // Not reached, because the call above throws; it only ends the branch for the compiler
            // so that value is assigned on every path.
            throw null;
        }
    }

    public DownloadableFileId(long j) {
        this.value = j;
    }
}
