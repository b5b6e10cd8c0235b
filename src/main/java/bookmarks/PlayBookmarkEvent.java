/*
 * Domain event that carries one bookmark; equality, hash and toString all delegate to it, so
 * events built from equal bookmarks are equal and hash alike.
 */
package bookmarks;

import app.booksource.DomainEvent;

public final class PlayBookmarkEvent implements DomainEvent {
    public final Bookmark bookmark;

    public PlayBookmarkEvent(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayBookmarkEvent)) {
            return false;
        }
        PlayBookmarkEvent other = (PlayBookmarkEvent) o;
        return java.util.Objects.equals(bookmark, other.bookmark);
    }

    @Override
    public final int hashCode() {
        return bookmark.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayBookmarkEvent(bookmark=" + bookmark + ")";
    }
}
