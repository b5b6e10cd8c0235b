/*
 * Command to delete a bookmark. It holds the BookmarkId together with the book product and the
 * user the bookmark belongs to. Unlike the create and note commands, it keeps the id directly
 * instead of deriving it from a Bookmark. All three fields take part in equality and hashing.
 */
package app.bookmark2;

import app.book.BookProductId;
import app.user.UserId;
import hashing.HashUtils;
import runtime.KotlinArrays;

public final class DeleteBookmarkCommand implements BookmarkCommand {
    public final BookmarkId id;
    public final BookProductId bookProductId;
    public final UserId userId;

    public DeleteBookmarkCommand(BookmarkId bookmarkId, BookProductId bookProductId, UserId userId) {
        this.id = bookmarkId;
        this.bookProductId = bookProductId;
        this.userId = userId;


    }

    @Override
    public final BookmarkId getId() {
        return id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteBookmarkCommand)) {
            return false;
        }
        DeleteBookmarkCommand command = (DeleteBookmarkCommand) other;
        if (!KotlinArrays.areEqual(this.id, command.id)) {
            return false;
        }
        if (!KotlinArrays.areEqual(this.bookProductId, command.bookProductId)) {
            return false;
        }
        if (!KotlinArrays.areEqual(this.userId, command.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order id, product sku, user, and all three are dereferenced.
        // For example, an id hash of 2 gives 62 here, combineHash then folds in the sku with
        // factor 31, and the user value's hash is added at the end.
        int hash = this.id.hashCode() * 31;
        int combined = HashUtils.combineHash(this.bookProductId.sku, hash, 31);
        return this.userId.value.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Delete(id=" + this.id + ", bookProductId=" + this.bookProductId + ", userId=" + this.userId + ')';
    }


}
