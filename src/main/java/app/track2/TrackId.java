/*
 * Identifies a track by its book product and a system name, with equality over both parts.
 */
package app.track2;

import app.book.BookProductId;

public final class TrackId {
   public final BookProductId bookProductId;
   public final String systemName;

   public TrackId(BookProductId bookProductId, String systemName) {
      mm.h_2.w(bookProductId, "bookProductId");
      mm.h_2.w(systemName, "systemName");
      this.bookProductId = bookProductId;
      this.systemName = systemName;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackId)) {
         return false;
      } else {
         TrackId that = (TrackId)other;
         if (!mm.h_2.d(this.bookProductId, that.bookProductId)) {
            return false;
         } else {
            return mm.h_2.d(this.systemName, that.systemName);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash draws on bookProductId only through its sku field, while equals compares whole
      // bookProductId values; for a systemName hashing to h and an sku hashing to s the result is
      // h + 31 * s.
      return this.systemName.hashCode() + this.bookProductId.sku.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // The printed prefix is Id( rather than TrackId(.
      StringBuilder builder = new StringBuilder("Id(bookProductId=");
      builder.append(this.bookProductId);
      builder.append(", systemName=");
      builder.append(this.systemName);
      builder.append(')');
      return builder.toString();
   }
}
