/*
 * Command to change a bookmark's note. The whole Bookmark is its only state, so id, equality, hash
 * and text are all derived from it.
 */
package app.bookmark2;

import bookmarks.Bookmark;
import runtime.KotlinArrays;

public final class UpdateNoteCommand implements BookmarkCommand {
    public final Bookmark bookmark;

    public UpdateNoteCommand(Bookmark bookmark) {
        // The bookmark is stored without a check, and getId and hashCode both dereference it.
        this.bookmark = bookmark;
    }

    @Override
    public final BookmarkId getId() {
        // Each call wraps bookmark.id in a new BookmarkId, so results must be compared with
        // equals, not ==.
        return new BookmarkId(bookmark.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateNoteCommand)) {
            return false;
        }
        UpdateNoteCommand command = (UpdateNoteCommand) other;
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
        return "UpdateNote(bookmark=" + bookmark + ')';
    }
}
