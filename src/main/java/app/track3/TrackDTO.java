/*
 * An immutable track record with eight serialisable properties. book, label, md5 and name are
 * strings, order is an int, runtime a float, size a long, and license a nullable string.
 * TrackDTOSerializer feeds the constructor together with a seen bitmask, and the constructor
 * rejects the object unless all eight bits are set. equals, hashCode and toString each cover all
 * eight fields in the same order.
 */
package app.track3;

import hashing.HashUtils;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TrackDTO {
   public static final TrackDTOCompanion Companion = new TrackDTOCompanion();
   public final String book;
   public final String label;
   public final String license;
   public final String md5;
   public final String name;
   public final int order;
   public final float runtime;
   public final long size;

   /**
    * seen uses one bit per descriptor index (book = 1, label = 2, and so on up to license = 128),
    * so 255 means all eight were present. For example, seen = 127 lacks bit 128 and throws: the
    * license key must appear even though its value may be null.
    */
   public TrackDTO(int seen, String book, String label, String md5, String name, int order, float runtime, long size, String license) {
      if (255 != (seen & 255)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 255, TrackDTOSerializer.INSTANCE.getDescriptor());
      }

      this.book = book;
      this.label = label;
      this.md5 = md5;
      this.name = name;
      this.order = order;
      this.runtime = runtime;
      this.size = size;
      this.license = license;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackDTO)) {
         return false;
      } else {
         TrackDTO that = (TrackDTO)other;
         if (!mm.h_2.d(this.book, that.book)) {
            return false;
         } else if (!mm.h_2.d(this.label, that.label)) {
            return false;
         } else if (!mm.h_2.d(this.md5, that.md5)) {
            return false;
         } else if (!mm.h_2.d(this.name, that.name)) {
            return false;
         } else if (this.order != that.order) {
            return false;
         } else if (Float.compare(this.runtime, that.runtime) != 0) {
            return false;
         } else if (this.size != that.size) {
            return false;
         } else if (!mm.h_2.d(this.license, that.license)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A 31-multiplier fold that starts from book, with each following line combining the next
      // field into result.
      int result = this.book.hashCode() * 31;
      result = HashUtils.hashCombine(this.label, result, 31);
      result = HashUtils.hashCombine(this.md5, result, 31);
      // order is added as a raw int before the next multiplication by 31.
      result = (HashUtils.hashCombine(this.name, result, 31) + this.order) * 31;
      result = HashUtils.combineHash(this.runtime, result, 31);
      long size = this.size;
      String license = this.license;
      int licenseHash;
      // license is the only nullable field, so a null value contributes 0 to the hash.
      if (license == null) {
         licenseHash = 0;
      } else {
         licenseHash = license.hashCode();
      }

      // Folds the 64-bit size into 32 bits by XORing its high and low halves, then adds license as
      // the last term.
      return (result + (int)(size ^ size >>> 32)) * 31 + licenseHash;
   }

   @Override
   public final String toString() {
      // Each field is appended in declaration order. runtime, order and size go through
      // StringBuilder's primitive overloads.
      StringBuilder builder = new StringBuilder();
      builder.append("TrackDTO(book=");
      builder.append(this.book);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", md5=");
      builder.append(this.md5);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", order=");
      builder.append(this.order);
      builder.append(", runtime=");
      builder.append(this.runtime);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", license=");
      return android.support.v4.media.d_2.n(builder, this.license, ")");
   }
}
