/*
 * A value object for updating a bookmark, made of a track name, a position in seconds, a creation
 * Instant and a note, all of them required. Index 2 of the static serializers array supplies
 * InstantIso8601Serializer for createdAt, and UpdateBookmarkDTOSerializer reads that slot when it
 * both encodes and decodes. After decoding, the mask constructor checks that all four fields
 * arrived. Equality and hashing cover all four fields in declaration order.
 */
package app.bookmark;

import kotlinx.datetime.serializers.InstantIso8601Serializer;
import kotlinx.datetime.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UpdateBookmarkDTO {
   public static final KSerializer[] serializers;
   public static final UpdateBookmarkDTOCompanion Companion;
   public final String trackSystemName;
   public final double trackPositionInSeconds;
   public final Instant createdAt;
   public final String note;

   static {
      Companion = new UpdateBookmarkDTOCompanion();
      // Slots follow descriptor element order. The serializer reads only slot 2 (createdAt); the
      // other fields use built-in string and double serializers, so their slots are null.
      serializers = new KSerializer[]{null, null, InstantIso8601Serializer.INSTANCE, null};
   }

   public UpdateBookmarkDTO(String trackSystemName, double trackPositionInSeconds, Instant createdAt, String note) {
      Intrinsics.checkNotNullParameter(trackSystemName, "trackSystemName");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(note, "note");
      this.trackSystemName = trackSystemName;
      this.trackPositionInSeconds = trackPositionInSeconds;
      this.createdAt = createdAt;
      this.note = note;
   }

   // Used by the generated serializer; seenMask flags which fields were decoded.
   public UpdateBookmarkDTO(int seenMask, String trackSystemName, double trackPositionInSeconds, Instant createdAt, String note) {
      // Mask 15 is binary 1111, one bit per field in element order. For example, seenMask 11
      // (binary 1011) lacks bit 4, the createdAt bit, so the missing-field exception is thrown.
      if (15 != (seenMask & 15)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 15, UpdateBookmarkDTOSerializer.INSTANCE.getDescriptor());
      }

      this.trackSystemName = trackSystemName;
      this.trackPositionInSeconds = trackPositionInSeconds;
      this.createdAt = createdAt;
      this.note = note;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateBookmarkDTO)) {
         return false;
      } else {
         UpdateBookmarkDTO otherBookmark = (UpdateBookmarkDTO)other;
         String ownName = this.trackSystemName;
         String otherName = otherBookmark.trackSystemName;
         if (!Intrinsics.areEqual(ownName, otherName)) {
            return false;
         } else if (Double.compare(this.trackPositionInSeconds, otherBookmark.trackPositionInSeconds) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, otherBookmark.createdAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.note, otherBookmark.note);
         }
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.trackSystemName.hashCode() * 31;
      // Folds the 64-bit pattern of the position into an int by XORing its high and low halves.
      long positionBits = Double.doubleToLongBits(this.trackPositionInSeconds);
      // Together with the return line, this computes ((name*31 + position)*31 + createdAt)*31 +
      // note, and int overflow wraps silently.
      int combined = (this.createdAt.hashCode() + (nameHash + (int)(positionBits ^ positionBits >>> 32)) * 31) * 31;
      return this.note.hashCode() + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("UpdateBookmarkDTO(trackSystemName=");
      builder.append(this.trackSystemName).append(", trackPositionInSeconds=").append(this.trackPositionInSeconds).append(", createdAt=").append(this.createdAt).append(", note=").append(this.note).append(")");
      return builder.toString();
   }
}
