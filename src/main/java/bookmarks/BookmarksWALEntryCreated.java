/*
 * Value that carries the BookProductId of a created bookmarks WAL entry and exposes it through
 * BookProductHolder. Equality compares the whole id.
 */
package bookmarks;

import app.book.BookProductHolder;
import app.book.BookProductId;

public final class BookmarksWALEntryCreated implements BookProductHolder {
    public final BookProductId bookProductId;

    public BookmarksWALEntryCreated(BookProductId bookProductId) {
        this.bookProductId = bookProductId;
    }

    @Override
    public BookProductId getBookProductId() {
        return bookProductId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarksWALEntryCreated)) {
            return false;
        }
        BookmarksWALEntryCreated other = (BookmarksWALEntryCreated) o;
        return java.util.Objects.equals(bookProductId, other.bookProductId);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the sku of the id, so ids that differ in other parts can share a
        // hash; equals still does the full comparison.
        return bookProductId.sku.hashCode();
    }

    @Override
    public final String toString() {
        return "BookmarksWALEntryCreated(bookProductId=" + bookProductId + ")";
    }
}
