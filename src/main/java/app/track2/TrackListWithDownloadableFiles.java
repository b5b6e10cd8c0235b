/*
 * Counterpart of TrackList for tracks paired with their downloadable files. The constructor
 * requires each entry's track to belong to this bookProductId and the list to equal what v_2.e2
 * returns for it with TrackComparator(9), and otherwise throws IllegalStateException. An empty
 * list passes both checks.
 */
package app.track2;

import app.book.BookProductId;

import app.render.TrackComparator;

import java.util.Iterator;
import java.util.List;

import sm.v_2;

public final class TrackListWithDownloadableFiles {
   public final BookProductId bookProductId;
   public final List<TrackWithDownloadableFile> tracksWithDownloadableFile;

   public TrackListWithDownloadableFiles(BookProductId bookProductId, List<TrackWithDownloadableFile> tracksWithDownloadableFile) {
      mm.h_2.w(bookProductId, "bookProductId");
      mm.h_2.w(tracksWithDownloadableFile, "tracksWithDownloadableFile");
      // Assigned before the checks so the failure messages, which append this, can print both
      // fields.
      this.bookProductId = bookProductId;
      this.tracksWithDownloadableFile = tracksWithDownloadableFile;
      Iterator iterator = tracksWithDownloadableFile.iterator();

      String message;
      while (iterator.hasNext()) {
         // The product id is reached through entry.track.trackId.bookProductId, so a null entry
         // fails here with NullPointerException rather than IllegalStateException.
         if (!mm.h_2.d(((TrackWithDownloadableFile)iterator.next()).track.trackId.bookProductId, this.bookProductId)) {
            message = "Track bookProductId must match TrackList bookProductId. Was: " + this;
            throw new IllegalStateException(message.toString());
         }
      }

      if (!mm.h_2.d(v_2.e2(this.tracksWithDownloadableFile, new TrackComparator(9)), this.tracksWithDownloadableFile)) {
         message = "Tracks must be sorted by sortOrderAsc. Was: " + this;
         throw new IllegalStateException(message.toString());
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackListWithDownloadableFiles)) {
         return false;
      } else {
         TrackListWithDownloadableFiles that = (TrackListWithDownloadableFiles)other;
         if (!mm.h_2.d(this.bookProductId, that.bookProductId)) {
            return false;
         } else {
            return mm.h_2.d(this.tracksWithDownloadableFile, that.tracksWithDownloadableFile);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: a list hashing to L with an sku hashing to s gives L + 31 * s.
      return this.tracksWithDownloadableFile.hashCode() + this.bookProductId.sku.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TrackListWithDownloadableFiles(bookProductId=");
      builder.append(this.bookProductId);
      builder.append(", tracksWithDownloadableFile=");
      builder.append(this.tracksWithDownloadableFile);
      builder.append(')');
      return builder.toString();
   }
}
