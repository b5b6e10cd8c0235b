/*
 * Immutable value holding a bookmark's id and display strings, compared by value. equals checks
 * all six fields, hashCode folds in the same six, and toString prints them in declaration order.
 */
package app.jobs;

import bookmarks.Id;
import hashing.HashUtils;

/**
 * Domain projection for UI display.
 */
public final class BookmarkViewProjection {
    public final Id id;
    public final String trackName;
    public final String createdAt;
    public final String position;
    public final String trackNameWithPosition;
    public final String note;

    /**
     * id, trackName, position and trackNameWithPosition go through mm.h_2.w; createdAt and note do
     * not, and hashCode handles a null note.
     */
    public BookmarkViewProjection(Id id, String trackName, String createdAt, String position, String trackNameWithPosition, String note) {
        mm.h_2.w(id, "id");
        mm.h_2.w(trackName, "trackName");
        mm.h_2.w(position, "position");
        mm.h_2.w(trackNameWithPosition, "trackNameWithPosition");
        this.id = id;
        this.trackName = trackName;
        this.createdAt = createdAt;
        this.position = position;
        this.trackNameWithPosition = trackNameWithPosition;
        this.note = note;
    }

    /**
     * Returns true for the same reference and false for any other type. It then compares fields in
     * order with mm.h_2.d and stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarkViewProjection)) {
            return false;
        }
        BookmarkViewProjection bookmarkViewProjection = (BookmarkViewProjection) obj;
        Id id = bookmarkViewProjection.id;
        if (!mm.h_2.d(this.id, id)) {
            return false;
        }
        if (!mm.h_2.d(this.trackName, bookmarkViewProjection.trackName)) {
            return false;
        }
        if (!mm.h_2.d(this.createdAt, bookmarkViewProjection.createdAt)) {
            return false;
        }
        if (!mm.h_2.d(this.position, bookmarkViewProjection.position)) {
            return false;
        }
        if (!mm.h_2.d(this.trackNameWithPosition, bookmarkViewProjection.trackNameWithPosition)) {
            return false;
        }
        if (!mm.h_2.d(this.note, bookmarkViewProjection.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id.value.hashCode() times 31 and folds in trackName, createdAt, position and
        // trackNameWithPosition through HashUtils.combineHash, each with 31. Only fields that
        // equals compares may be folded in here, so that equal projections keep equal hashes.
        int m = HashUtils.combineHash(this.trackNameWithPosition, HashUtils.combineHash(this.position, HashUtils.combineHash(this.createdAt, HashUtils.combineHash(this.trackName, this.id.value.hashCode() * 31, 31), 31), 31), 31);
        String str = this.note;
        // note is added last without a multiplier, and a null note adds 0.
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookmarkViewProjection(id=");
        sb.append(this.id);
        sb.append(", trackName=");
        sb.append(this.trackName);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", trackNameWithPosition=");
        sb.append(this.trackNameWithPosition);
        sb.append(", note=");
        return android.support.v4.media.d_2.n(sb, this.note, ")");
    }
}
