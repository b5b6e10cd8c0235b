/*
 * Immutable record of one track of a book product: internal and display names, a play time, an
 * optional license, a sort position, a downloadable file id and an optional last-sync instant. The
 * constructor null-checks only the three name strings. Equals compares all eight fields, hashCode
 * maps a null license or sync time to 0, and the play time is compared, hashed and printed through
 * DurationCalls.
 */
package app.database;

import kotlin.time.Duration;
import time.DurationCalls;

import kotlinx.datetime.Instant;
import runtime.KotlinArrays;

public final class Track {

    public final String bookProductSku;

    public final String systemName;

    public final String userFacingName;

    /**
     * Raw long duration value, taken from the playTimeMs parameter; equals, hashCode and toString
     * pass it to DurationCalls.
     */
    public final long playTime;

    public final String license;

    public final int sortOrderAsc;

    public final long downloadableFileId;

    public final Instant lastTimeSynced;

    /**
     * The trackSystemName argument is stored as systemName and checked under that label; license
     * and lastTimeSynced are not checked and may be null.
     */
    public Track(final String bookProductSku, final String trackSystemName,
                 final String userFacingName, final long playTimeMs, final String license,
                 final int sortOrderAsc, final long downloadableFileId,
                 final Instant lastTimeSynced) {
        KotlinArrays.checkNotNullParameter(bookProductSku, "bookProductSku");
        KotlinArrays.checkNotNullParameter(trackSystemName, "systemName");
        KotlinArrays.checkNotNullParameter(userFacingName, "userFacingName");
        this.bookProductSku = bookProductSku;
        this.systemName = trackSystemName;
        this.userFacingName = userFacingName;
        this.playTime = playTimeMs;
        this.license = license;
        this.sortOrderAsc = sortOrderAsc;
        this.downloadableFileId = downloadableFileId;
        this.lastTimeSynced = lastTimeSynced;
    }

    @Override
    public final boolean equals(final Object other) {
        // An identical reference returns true; otherwise fields are compared in declaration order,
        // and the final sync-instant comparison decides when all earlier fields match.
        if (this != other) {
            if (other instanceof Track) {
                Track that = (Track) other;
                if (!KotlinArrays.areEqual(this.bookProductSku, that.bookProductSku)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.systemName, that.systemName)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.userFacingName, that.userFacingName)) {
                    return false;
                } else if (!DurationCalls.equal(this.playTime, that.playTime)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.license, that.license)) {
                    return false;
                } else if (this.sortOrderAsc !=that.sortOrderAsc) {
                    return false;
                } else if (this.downloadableFileId != that.downloadableFileId) {
                    return false;
                } else {
                    return KotlinArrays.areEqual(this.lastTimeSynced, that.lastTimeSynced);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.bookProductSku.hashCode();
        result = result * 31 + this.systemName.hashCode();
        result = result * 31 + this.userFacingName.hashCode();
        result = result * 31 + DurationCalls.hash(this.playTime);
        result = result * 31 + (this.license == null ? 0 : this.license.hashCode());
        // The sort position is added without folding: with sortOrderAsc 2, the running value
        // becomes result * 31 + 2.
        result = result * 31 + this.sortOrderAsc;
        result = result * 31 + (int) (this.downloadableFileId ^ this.downloadableFileId >>> 32);
        return result * 31 + (this.lastTimeSynced != null ? this.lastTimeSynced.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String playTimeText = DurationCalls.string(this.playTime);
        return "Track(bookProductSku=" + this.bookProductSku + ", systemName=" + this.systemName +
                ", userFacingName=" + this.userFacingName + ", playTime=" + playTimeText +
                ", license=" + this.license + ", sortOrderAsc=" + this.sortOrderAsc +
                ", downloadableFileId=" + this.downloadableFileId + ", lastTimeSynced=" +
                this.lastTimeSynced + ")";
    }
}
