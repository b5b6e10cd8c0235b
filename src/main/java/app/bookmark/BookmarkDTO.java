/*
 * Immutable bookmark record of six values: id, sku, track system name, a position in seconds, a
 * creation Instant and a note. Its only constructor is the one BookmarkDTOSerializer calls,
 * passing a bit mask of the decoded elements. The constructor throws when any of the six elements
 * is absent. equals and hashCode both cover all six fields.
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
public final class BookmarkDTO {
    public static final BookmarkDTOCompanion Companion = new BookmarkDTOCompanion();
    /**
     * Indexed like the descriptor elements; only index 4, createdAt, carries a serializer, the
     * ISO-8601 Instant one, which the serializer reads when encoding and decoding.
     */
    public static final KSerializer[] serializers = {null, null, null, null, InstantIso8601Serializer.INSTANCE, null};
    public final Instant createdAt;
    public final String id;
    public final String note;
    public final String sku;
    public final double trackPositionInSeconds;
    public final String trackSystemName;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkDTO)) {
            return false;
        }
        BookmarkDTO bookmarkDTO = (BookmarkDTO) other;
        // Double.compare treats two NaN positions as equal and 0.0 as unequal to -0.0, which keeps
        // equals consistent with the bit-based hash.
        if (!Intrinsics.areEqual(this.id, bookmarkDTO.id) || !Intrinsics.areEqual(this.sku, bookmarkDTO.sku) || !Intrinsics.areEqual(this.trackSystemName, bookmarkDTO.trackSystemName) || Double.compare(this.trackPositionInSeconds, bookmarkDTO.trackPositionInSeconds) != 0 || !Intrinsics.areEqual(this.createdAt, bookmarkDTO.createdAt) || !Intrinsics.areEqual(this.note, bookmarkDTO.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 is folded with sku, and then with trackSystemName, through
        // HashUtils.accumulate before the double and the remaining fields are added.
        int result = HashUtils.accumulate(this.sku, this.id.hashCode() * 31, 31);
        result = HashUtils.accumulate(this.trackSystemName, result, 31);
        long bits = Double.doubleToLongBits(this.trackPositionInSeconds);
        // The position contributes (int)(bits ^ bits >>> 32), the Double.hashCode formula.
        result = (this.createdAt.hashCode() + (result + (int) (bits ^ (bits >>> 32))) * 31) * 31;
        return this.note.hashCode() + result;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.n(new StringBuilder("BookmarkDTO(id=").append(this.id).append(", sku=").append(this.sku)
                .append(", trackSystemName=").append(this.trackSystemName).append(", trackPositionInSeconds=").append(this.trackPositionInSeconds)
                .append(", createdAt=").append(this.createdAt).append(", note="), this.note, ")");
    }

    public BookmarkDTO(int seen1, String id2, String sku2, String trackSystemName2, double trackPositionInSeconds2, Instant createdAt2, String note2) {
        // 63 is 0b111111, one bit per element; e.g. seen1 = 47 (1+2+4+8+32) lacks bit 16,
        // createdAt, and throws.
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, BookmarkDTOSerializer.INSTANCE.getDescriptor());
        }
        this.id = id2;
        this.sku = sku2;
        this.trackSystemName = trackSystemName2;
        this.trackPositionInSeconds = trackPositionInSeconds2;
        this.createdAt = createdAt2;
        this.note = note2;
    }
}
