/*
 * Immutable record of a play-duration event for a book, tagged with app platform and version, a
 * creation date, an optional error text and an optional expiration. The duration and the creation
 * date are stored as doubles and handled through TimeSpanCalls and Date2 for comparing, hashing
 * and printing. Only the four identifying strings are checked non-null. Error and expiration may
 * be null, and hashCode maps either one to 0 when it is absent.
 */
package app.database;

import dates.Date2;
import time.TimeSpanCalls;
import runtime.KotlinArrays;

public final  class PlayDurationEvent {
    public final long id;

    /**
     * Double form of a time span; equals and hashCode compare and hash it through TimeSpanCalls.
     */
    public final double duration;

    public final String bookId;

    public final String bookSku;

    public final String appPlatform;

    public final String appVersion;

    /**
     * Double form of a date handled through Date2, unlike expiration, which is kept as a DateTime
     * object.
     */
    public final double createdAt;

    public final String error;

    public final com.soywiz.klock.DateTime expiration;

    /**
     * The trackSku argument is stored as bookSku and checked under the label bookSku; error and
     * expiration are accepted as null.
     */
    public PlayDurationEvent(final long id, final double duration, final String bookId,
                             final String trackSku, final String appPlatform,
                             final String appVersion, final double createdAt,
                             final String error, final com.soywiz.klock.DateTime expiration) {
        KotlinArrays.checkNotNullParameter(bookId, "bookId");
        KotlinArrays.checkNotNullParameter(trackSku, "bookSku");
        KotlinArrays.checkNotNullParameter(appPlatform, "appPlatform");
        KotlinArrays.checkNotNullParameter(appVersion, "appVersion");
        this.id = id;
        this.duration = duration;
        this.bookId = bookId;
        this.bookSku = trackSku;
        this.appPlatform = appPlatform;
        this.appVersion = appVersion;
        this.createdAt = createdAt;
        this.error = error;
        this.expiration = expiration;
    }

    @Override
    public final boolean equals(final Object other) {
        // An identical reference returns true; otherwise all nine fields are checked in
        // declaration order and any mismatch returns false.
        if (this != other) {
            if (other instanceof PlayDurationEvent) {

                PlayDurationEvent that = (PlayDurationEvent) other;
                if (this.id != that.id) {
                    return false;
                }

                if (!TimeSpanCalls.equal(this.duration, that.duration)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.bookId, that.bookId)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.bookSku, that.bookSku)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.appPlatform, that.appPlatform)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.appVersion, that.appVersion)) {
                    return false;
                }

                if (!Date2.equalsImpl(this.createdAt, that.createdAt)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.error, that.error)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.expiration, that.expiration)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = (int) (this.id ^ this.id >>> 32);
        result = result * 31 + TimeSpanCalls.hash(this.duration);
        result = result * 31 + this.bookId.hashCode();
        result = result * 31 + this.bookSku.hashCode();
        result = result * 31 + this.appPlatform.hashCode();
        result = result * 31 + this.appVersion.hashCode();
        result = result * 31 + Date2.hashCodeImpl(this.createdAt);
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        // Expiration is hashed from its Unix milliseconds, so two expirations at the same instant
        // add the same value.
        result = result * 31 + (this.expiration != null ? Date2.hashCodeImpl(this.expiration.getUnixMillis()) : 0);
        return result;
    }

    @Override
    public final String toString() {
        String durationText = TimeSpanCalls.string(this.duration);

        String createdAtText = Date2.toStringImpl(this.createdAt);

        // A null error or expiration prints as the text null, because string concatenation turns
        // null into that word.
        return "PlayDurationEvent(id=" + this.id + ", duration=" + durationText + ", bookId=" +
                this.bookId + ", bookSku=" + this.bookSku + ", appPlatform=" + this.appPlatform +
                ", appVersion=" + this.appVersion + ", createdAt=" + createdAtText + ", error=" +
                this.error + ", expiration=" + this.expiration + ")";
    }
}
