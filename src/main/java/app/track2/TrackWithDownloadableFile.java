/*
 * Joins a Track with the DownloadableFile it refers to and enforces at construction that the
 * track's downloadableFileId equals the file's getId(). A mismatch throws IllegalStateException
 * whose message includes the pair.
 */
package app.track2;

import app.download.DownloadableFile;
import app.download.DownloadableFileId;

public final class TrackWithDownloadableFile {
   public final DownloadableFile downloadableFile;
   public final Track track;

   public TrackWithDownloadableFile(Track track, DownloadableFile downloadableFile) {
      mm.h_2.w(track, "track");
      mm.h_2.w(downloadableFile, "downloadableFile");
      // Both fields are set before the id check so the failure message can print them.
      this.track = track;
      this.downloadableFile = downloadableFile;
      DownloadableFileId fileId = downloadableFile.getId();
      if (!mm.h_2.d(track.downloadableFileId, fileId)) {
         String message = "Track downloadableFileId must match DownloadableFile id. Was: " + this;
         throw new IllegalStateException(message.toString());
      }
   }

   /**
    * Keeps the original's track and swaps in a new file through the constructor, so the id check
    * runs again: a file whose getId() differs from track.downloadableFileId throws
    * IllegalStateException. To point at a different file, the Track itself needs a new
    * downloadableFileId first, for instance through Track.copy.
    */
   public static TrackWithDownloadableFile copy(TrackWithDownloadableFile original, DownloadableFile downloadableFile) {
      Track track = original.track;
      mm.h_2.w(track, "track");
      mm.h_2.w(downloadableFile, "downloadableFile");
      return new TrackWithDownloadableFile(track, downloadableFile);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrackWithDownloadableFile)) {
         return false;
      } else {
         TrackWithDownloadableFile that = (TrackWithDownloadableFile)other;
         if (!mm.h_2.d(this.track, that.track)) {
            return false;
         } else {
            return mm.h_2.d(this.downloadableFile, that.downloadableFile);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.downloadableFile.hashCode() + this.track.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TrackWithDownloadableFile(track=");
      builder.append(this.track);
      builder.append(", downloadableFile=");
      builder.append(this.downloadableFile);
      builder.append(')');
      return builder.toString();
   }
}
