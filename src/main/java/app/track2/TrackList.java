/*
 * Holds the tracks of one book product and checks two invariants at construction. Every track's
 * trackId must carry this list's bookProductId, and the list must equal what v_2.e2 returns for it
 * with TrackComparator(8), the condition the message ties to sortOrderAsc order. Either failure
 * throws IllegalStateException, and an empty list passes both checks.
 */
package app.track2;

import app.book.BookProductId;

import app.render.TrackComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sm.v_2;

public final class TrackList {
   public final BookProductId bookProductId;
   public final List<Track> tracks;

   public TrackList(BookProductId bookProductId, ArrayList<Track> tracks) {
      mm.h_2.w(bookProductId, "bookProductId");
      // Fields are assigned before the checks because each failure message appends this, and its
      // toString reads both fields.
      this.bookProductId = bookProductId;
      // The list reference is kept as given, so the checks reflect its contents at construction
      // only.
      this.tracks = tracks;
      Iterator iterator = tracks.iterator();

      String message;
      while (iterator.hasNext()) {
         if (!mm.h_2.d(((Track)iterator.next()).trackId.bookProductId, this.bookProductId)) {
            message = "Track bookProductId must match TrackList bookProductId. Was: " + this;
            throw new IllegalStateException(message.toString());
         }
      }

      if (!mm.h_2.d(v_2.e2(this.tracks, new TrackComparator(8)), this.tracks)) {
         message = "Tracks must be sorted by sortOrderAsc. Was: " + this;
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackList)) {
         return false;
      } else {
         TrackList that = (TrackList)other;
         if (!mm.h_2.d(this.bookProductId, that.bookProductId)) {
            return false;
         } else {
            return mm.h_2.d(this.tracks, that.tracks);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Like TrackId, hashes bookProductId through its sku alone.
      return this.tracks.hashCode() + this.bookProductId.sku.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TrackList(bookProductId=");
      builder.append(this.bookProductId);
      builder.append(", tracks=");
      builder.append(this.tracks);
      builder.append(')');
      return builder.toString();
   }
}
