/*
 * Domain event for a created bookmark that carries the bookmark paired with its track. Equality,
 * hash and toString all delegate to that single payload, so two events with equal payloads are
 * equal and hash alike.
 */
package bookmarks;

import app.booksource.DomainEvent;

public final class BookmarkCreatedEvent implements DomainEvent {
    public final BookmarkWithTrack bookmarkWithTrack;

    public BookmarkCreatedEvent(BookmarkWithTrack bookmarkWithTrack) {
        this.bookmarkWithTrack = bookmarkWithTrack;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkCreatedEvent)) {
            return false;
        }
        BookmarkCreatedEvent other = (BookmarkCreatedEvent) o;
        return java.util.Objects.equals(bookmarkWithTrack, other.bookmarkWithTrack);
    }

    @Override
    public final int hashCode() {
        return bookmarkWithTrack.hashCode();
    }

    @Override
    public final String toString() {
        return "BookmarkCreatedEvent(bookmarkWithTrack=" + bookmarkWithTrack + ")";
    }
}
