/*
 * Immutable bookmark that ties a track, a user and a start position to an id, a creation time and
 * a note. Equality compares all six fields, and hashCode folds them in the same order with a
 * multiplier of 31. withNote derives a copy that differs only in its note.
 */
package bookmarks;

import app.track2.StartPosition;
import app.track2.TrackId;
import app.user.UserId;

import hashing.HashUtils;

import kotlinx.datetime.Instant;

import java.util.Objects;

import kotlin.time.Duration;
import time.DurationCalls;

public final class Bookmark {
    public final Id id;
    public final TrackId trackId;
    public final UserId userId;
    public final StartPosition position;
    public final Instant createdAt;
    public final Note note;

    public Bookmark(Id id, TrackId trackId, UserId userId, StartPosition position, Instant createdAt, Note note) {
        this.id = id;
        this.trackId = trackId;
        this.userId = userId;
        this.position = position;
        this.createdAt = createdAt;
        this.note = note;
    }

    // Copies the bookmark, replacing only its note.
    public static Bookmark withNote(Bookmark bookmark, Note note) {
        return new Bookmark(bookmark.id, bookmark.trackId, bookmark.userId, bookmark.position, bookmark.createdAt, note);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bookmark)) {
            return false;
        }
        Bookmark other = (Bookmark) o;
        // Compares field by field, so two bookmarks with the same id but different notes are not
        // equal.
        return Objects.equals(id, other.id)
                && Objects.equals(trackId, other.trackId)
                && Objects.equals(userId, other.userId)
                && Objects.equals(position, other.position)
                && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(note, other.note);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id string and multiplies by 31 after each field; userId enters
        // through HashUtils.combine on its value, and position through the hash of its fromStart
        // duration.
        int result = id.value.hashCode() * 31;
        result = (trackId.hashCode() + result) * 31;
        result = HashUtils.combine(userId.value, result, 31);
        result = (DurationCalls.hash(DurationCalls.unbox(position.fromStart)) + result) * 31;
        result = (createdAt.hashCode() + result) * 31;
        // The last field is added without a final multiply, following the same pattern as the
        // other value classes here.
        return note.value.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Bookmark(id=" + id + ", trackId=" + trackId + ", userId=" + userId + ", position=" + position
                + ", createdAt=" + createdAt + ", note=" + note + ")";
    }
}
