/*
 * Immutable value record for one bookmark: a position within a named track of a book product for a
 * user, with its creation instant and a note. The constructor rejects null for each reference
 * argument. Equals, hashCode and toString all work field by field over the same seven fields, so
 * two bookmarks with identical contents compare and hash alike. The position is kept as a raw
 * long, but all three methods compare, hash and print it through DurationCalls rather than as a
 * plain number.
 */
package app.database;

import kotlin.time.Duration;
import time.DurationCalls;

import kotlinx.datetime.Instant;
import runtime.KotlinArrays;

public final class Bookmark {

    public final String bookmarkId;

    public final String bookProductSku;

    public final String systemName;

    public final String userId;

    /**
     * Raw long form of a duration value; equals, hashCode and toString hand it to DurationCalls
     * instead of using plain long arithmetic.
     */
    public final long positionFromStart;

    public final Instant createdAt;

    public final String note;

    public Bookmark(final String id, final String trackBookProductSku, final String trackSystemName,
                    final String userId, final long positionFromStart, final Instant createdAt,
                    final String note) {
        // Each check reports the constructor parameter name, so a failure mentions id or
        // trackBookProductSku rather than bookmarkId or bookProductSku; positionFromStart is
        // primitive and needs no check.
        KotlinArrays.checkNotNullParameter(id, "id");
        KotlinArrays.checkNotNullParameter(trackBookProductSku, "trackBookProductSku");
        KotlinArrays.checkNotNullParameter(trackSystemName, "trackSystemName");
        KotlinArrays.checkNotNullParameter(userId, "userId");
        KotlinArrays.checkNotNullParameter(createdAt, "createdAt");
        KotlinArrays.checkNotNullParameter(note, "note");
        this.bookmarkId = id;
        this.bookProductSku = trackBookProductSku;
        this.systemName = trackSystemName;
        this.userId = userId;
        this.positionFromStart = positionFromStart;
        this.createdAt = createdAt;
        this.note = note;
    }

    @Override
    public final boolean equals(final Object other) {
        // An identical reference returns true at once; otherwise fields are compared in
        // declaration order and the first mismatch returns false.
        if (this != other) {
            if (other instanceof Bookmark) {
                Bookmark that = (Bookmark) other;
                String id = that.bookmarkId;
                if (!KotlinArrays.areEqual(this.bookmarkId, id)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.bookProductSku, that.bookProductSku)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.systemName, that.systemName)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.userId, that.userId)) {
                    return false;
                }

                if (!DurationCalls.equal(this.positionFromStart, that.positionFromStart)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.createdAt, that.createdAt)) {
                    return false;
                }

                if (!KotlinArrays.areEqual(this.note, that.note)) {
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
        // Fields are dereferenced without null guards because the constructor already rejected
        // null for every reference field; each step multiplies the running value by 31 before
        // adding the next hash.
        int result = this.bookmarkId.hashCode();
        result = result * 31 + this.bookProductSku.hashCode();
        result = result * 31 + this.systemName.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + DurationCalls.hash(this.positionFromStart);
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.note.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String position = DurationCalls.string(this.positionFromStart);
        // Labels use the constructor parameter names, so id and trackBookProductSku are printed
        // for bookmarkId and bookProductSku.
        return "Bookmark(id=" + this.bookmarkId + ", trackBookProductSku=" + this.bookProductSku + ", trackSystemName=" + this.systemName + ", userId=" + this.userId + ", positionFromStart=" + position + ", createdAt=" + this.createdAt + ", note=" + this.note + ")";
    }
}
