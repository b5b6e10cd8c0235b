/*
 * Immutable record of one track: its id, display name, play time kept as a raw long, optional
 * license, sort position, optional last-sync instant and the id of its downloadable file. copy
 * builds a new track from an existing one under a bit mask. equals, hashCode and toString cover
 * all seven fields, with playTime compared, hashed and printed through DurationCalls.
 */
package app.track2;

import app.download.DownloadableFileId;

import e0.r_2;

import kotlinx.datetime.Instant;

import kotlin.time.Duration;
import time.DurationCalls;

public final class Track {
   public final DownloadableFileId downloadableFileId;
   public final License license;
   public final Instant lastTimeSynced;
   /**
    * playTime is a long, yet it goes to DurationCalls for equality, hashing and printing instead
    * of being compared as a plain number.
    */
   public final long playTime;
   public final int sortOrderAsc;
   public final TrackId trackId;
   public final UserFacingName userFacingName;

   public Track(
      TrackId trackId,
      UserFacingName userFacingName,
      long playTime,
      License license,
      int sortOrderAsc,
      Instant lastTimeSynced,
      DownloadableFileId downloadableFileId
   ) {
      this.trackId = trackId;
      this.userFacingName = userFacingName;
      this.playTime = playTime;
      this.license = license;
      this.sortOrderAsc = sortOrderAsc;
      this.lastTimeSynced = lastTimeSynced;
      this.downloadableFileId = downloadableFileId;
   }

   // A set bit in mask keeps the original's field; a clear bit takes the argument or the default.
   public static Track copy(Track original, long playTime, DownloadableFileId downloadableFileId, int mask) {
      // Bits: 1 trackId, 2 userFacingName, 4 playTime, 8 license, 16 sortOrderAsc, 32
      // lastTimeSynced, 64 downloadableFileId. Only playTime and downloadableFileId have
      // arguments; clearing any other bit yields null, or 0 for sortOrderAsc. Example: mask 123
      // (every bit but 4) keeps all fields, takes playTime from the argument and ignores the
      // downloadableFileId argument.
      TrackId newTrackId;
      if ((mask & 1) != 0) {
         newTrackId = original.trackId;
      } else {
         newTrackId = null;
      }

      UserFacingName newUserFacingName;
      if ((mask & 2) != 0) {
         newUserFacingName = original.userFacingName;
      } else {
         newUserFacingName = null;
      }

      long newPlayTime;
      if ((mask & 4) != 0) {
         newPlayTime = original.playTime;
      } else {
         newPlayTime = playTime;
      }

      License newLicense;
      if ((mask & 8) != 0) {
         newLicense = original.license;
      } else {
         newLicense = null;
      }

      int newSortOrderAsc;
      if ((mask & 16) != 0) {
         newSortOrderAsc = original.sortOrderAsc;
      } else {
         newSortOrderAsc = 0;
      }

      Instant newLastTimeSynced;
      if ((mask & 32) != 0) {
         newLastTimeSynced = original.lastTimeSynced;
      } else {
         newLastTimeSynced = null;
      }

      DownloadableFileId newDownloadableFileId;
      if ((mask & 64) != 0) {
         newDownloadableFileId = original.downloadableFileId;
      } else {
         newDownloadableFileId = downloadableFileId;
      }

      // getClass() makes a null original throw NullPointerException even with mask 0, when no
      // branch above read it.
      original.getClass();
      // These are the three fields hashCode dereferences without a null check; license,
      // lastTimeSynced and the primitives pass through unchecked.
      mm.h_2.w(newTrackId, "id");
      mm.h_2.w(newUserFacingName, "userFacingName");
      mm.h_2.w(newDownloadableFileId, "downloadableFileId");
      return new Track(newTrackId, newUserFacingName, newPlayTime, newLicense, newSortOrderAsc, newLastTimeSynced, newDownloadableFileId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Track)) {
         return false;
      } else {
         Track that = (Track)other;
         if (!mm.h_2.d(this.trackId, that.trackId)) {
            return false;
         } else if (!mm.h_2.d(this.userFacingName, that.userFacingName)) {
            return false;
         } else if (!DurationCalls.equal(this.playTime, that.playTime)) {
            return false;
         } else if (!mm.h_2.d(this.license, that.license)) {
            return false;
         } else if (this.sortOrderAsc != that.sortOrderAsc) {
            return false;
         } else if (!mm.h_2.d(this.lastTimeSynced, that.lastTimeSynced)) {
            return false;
         } else {
            return mm.h_2.d(this.downloadableFileId, that.downloadableFileId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds fields in constructor order with multiplier 31: trackId and userFacingName.value
      // enter through r_2.l, then come playTime, license, sortOrderAsc and lastTimeSynced, and
      // downloadableFileId is added last without a multiplier. license and lastTimeSynced add 0
      // when null; the other object fields are dereferenced, so a null there throws
      // NullPointerException.
      int result = (r_2.l(this.userFacingName.value, this.trackId.hashCode() * 31, 31)
            + DurationCalls.hash(this.playTime))
         * 31;
      License license = this.license;
      int lastTimeSyncedHash = 0;
      int licenseHash;
      if (license == null) {
         licenseHash = 0;
      } else {
         // Uses license.value directly, which matches License.hashCode.
         licenseHash = license.value.hashCode();
      }

      result = ((result + licenseHash) * 31 + this.sortOrderAsc) * 31;
      Instant lastTimeSynced = this.lastTimeSynced;
      if (lastTimeSynced != null) {
         lastTimeSyncedHash = lastTimeSynced.hashCode();
      }

      return this.downloadableFileId.hashCode() + (result + lastTimeSyncedHash) * 31;
   }

   @Override
   public final String toString() {
      String playTimeText = DurationCalls.string(this.playTime);
      StringBuilder builder = new StringBuilder("Track(id=");
      builder.append(this.trackId);
      builder.append(", userFacingName=");
      builder.append(this.userFacingName);
      builder.append(", playTime=");
      builder.append(playTimeText);
      builder.append(", license=");
      builder.append(this.license);
      builder.append(", sortOrderAsc=");
      builder.append(this.sortOrderAsc);
      builder.append(", lastTimeSynced=");
      builder.append(this.lastTimeSynced);
      builder.append(", downloadableFileId=");
      builder.append(this.downloadableFileId);
      builder.append(')');
      return builder.toString();
   }
}
