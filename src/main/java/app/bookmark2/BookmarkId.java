/*
 * Wraps an Id so that commands can report which bookmark they target. Equality compares the
 * wrapped Id, and the hash comes from that Id's own value field.
 */
package app.bookmark2;

import bookmarks.Id;
import runtime.KotlinArrays;

public final class BookmarkId {
    public final Id value;

    public BookmarkId(Id bookmarkId) {
        // The Id is null-checked here because hashCode later reads value.value with no check of
        // its own.
        KotlinArrays.checkNotNullParameter(bookmarkId, "bookmarkId");
        this.value = bookmarkId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookmarkId)) {
            return false;
        }
        BookmarkId id = (BookmarkId) other;
        if (!KotlinArrays.areEqual(this.value, id.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Id(bookmarkId=" + this.value + ')';
    }
}
