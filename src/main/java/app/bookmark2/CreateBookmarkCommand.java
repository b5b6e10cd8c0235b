/*
 * Command that carries a whole Bookmark to create. Its id, equality, hash and text all come from
 * that single Bookmark.
 */
package app.bookmark2;

import bookmarks.Bookmark;
import runtime.KotlinArrays;

public final class CreateBookmarkCommand implements BookmarkCommand {
    public final Bookmark bookmark;


    public CreateBookmarkCommand(Bookmark bookmark) {
        // The bookmark is stored without a check, and both getId and hashCode dereference it.
        this.bookmark = bookmark;
    }

    @Override
    public final BookmarkId getId() {
        // A new wrapper is built on each call, so compare results with equals rather than ==.
        return new BookmarkId(bookmark.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateBookmarkCommand)) {
            return false;
        }
        CreateBookmarkCommand command = (CreateBookmarkCommand) other;
        if (!KotlinArrays.areEqual(this.bookmark, command.bookmark)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return bookmark.hashCode();
    }

    @Override
    public final String toString() {
        return "Create(bookmark=" + bookmark + ')';
    }
}
