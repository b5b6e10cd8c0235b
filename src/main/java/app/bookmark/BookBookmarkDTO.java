/*
 * Immutable bookmark record of five values: id, track system name, a position in seconds, a
 * creation Instant and a note. Its only constructor is the one BookBookmarkDTOSerializer calls
 * after decoding. That constructor takes a bit mask of the elements that were read and throws if
 * any of the five is absent. equals and hashCode both cover all five fields, and the position is
 * compared and hashed by its double bits.
 */
package app.bookmark;

import kotlinx.datetime.Instant;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.serializers.InstantIso8601Serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BookBookmarkDTO {
    public static final BookBookmarkDTOCompanion Companion = new BookBookmarkDTOCompanion();
    /**
     * Indexed like the descriptor elements; only index 3, createdAt, has a serializer, the
     * ISO-8601 Instant one, which the serializer reads from serializers[3] when encoding and
     * decoding.
     */
    public static final KSerializer[] serializers = {null, null, null, InstantIso8601Serializer.INSTANCE, null};
    public final Instant createdAt;
    public final String id;
    public final String note;
    public final double trackPositionInSeconds;
    public final String trackSystemName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookBookmarkDTO)) {
            return false;
        }
        BookBookmarkDTO bookBookmarkDTO = (BookBookmarkDTO) other;
        // Double.compare counts two NaN positions as equal and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the bit-based hash below.
        if (!Intrinsics.areEqual(this.id, bookBookmarkDTO.id) || !Intrinsics.areEqual(this.trackSystemName, bookBookmarkDTO.trackSystemName) || Double.compare(this.trackPositionInSeconds, bookBookmarkDTO.trackPositionInSeconds) != 0 || !Intrinsics.areEqual(this.createdAt, bookBookmarkDTO.createdAt) || !Intrinsics.areEqual(this.note, bookBookmarkDTO.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.accumulate(this.trackSystemName, this.id.hashCode() * 31, 31);
        long bits = Double.doubleToLongBits(this.trackPositionInSeconds);
        // The position adds (int)(bits ^ bits >>> 32), the Double.hashCode formula; createdAt and
        // note then follow in the times-31 chain.
        result = (this.createdAt.hashCode() + (result + (int) (bits ^ (bits >>> 32))) * 31) * 31;
        return this.note.hashCode() + result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.n(new StringBuilder("BookBookmarkDTO(id=").append(this.id)
                .append(", trackSystemName=").append(this.trackSystemName).append(", trackPositionInSeconds=").append(this.trackPositionInSeconds)
                .append(", createdAt=").append(this.createdAt).append(", note="), this.note, ")");
    }

    public BookBookmarkDTO(int seen1, String id2, String trackSystemName2, double trackPositionInSeconds2, Instant createdAt2, String note2) {
        // 31 is 0b11111, one bit per element; any unset bit throws, e.g. seen1 = 23 (1+2+4+16)
        // lacks bit 8, createdAt, and fails.
        if (31 != (seen1 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, BookBookmarkDTOSerializer.INSTANCE.getDescriptor());
        }
        this.id = id2;
        this.trackSystemName = trackSystemName2;
        this.trackPositionInSeconds = trackPositionInSeconds2;
        this.createdAt = createdAt2;
        this.note = note2;
    }
}
