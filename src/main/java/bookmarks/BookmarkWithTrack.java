/*
 * Pairs a bookmark with the track it points to and rejects pairs whose track ids differ, so
 * anything holding one can rely on the two matching.
 */
package bookmarks;

import app.track2.Track;

import java.util.Objects;

public final class BookmarkWithTrack {
    public final Bookmark bookmark;
    public final Track track;

    public BookmarkWithTrack(Bookmark bookmark, Track track) {
        this.bookmark = bookmark;
        this.track = track;
        // Checked after both fields are set so that the message can print the whole pair; a
        // bookmark for one track paired with a different track throws IllegalStateException.
        if (!Objects.equals(bookmark.trackId, track.trackId)) {
            throw new IllegalStateException(("Bookmark trackId must match Track id. Was: " +
                    this).toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkWithTrack)) {
            return false;
        }
        BookmarkWithTrack other = (BookmarkWithTrack) o;
        return Objects.equals(bookmark, other.bookmark) && Objects.equals(track, other.track);
    }

    @Override
    public final int hashCode() {
        int result = bookmark.hashCode() * 31;
        return track.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BookmarkWithTrack(bookmark=" + bookmark + ", track=" + track + ")";
    }
}
