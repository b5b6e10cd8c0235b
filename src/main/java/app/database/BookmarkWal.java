/*
 * Immutable record pairing a bookmark id, a product SKU and a user id with an operation string.
 * All four fields are strings checked non-null in the constructor, and equals and hashCode cover
 * exactly those four, so entries with the same contents behave as equal keys in sets and maps.
 */
package app.database;

import runtime.KotlinArrays;

public final class BookmarkWal {
    public final String bookmarkId;

    public final String bookProductSku;

    public final String userId;

    /**
     * Free-form text: no set of allowed values is enforced here, so any non-null string is
     * accepted and compared exactly.
     */
    public final String operation;

    public BookmarkWal(final String bookmarkId, final String bookProductSku, final String userId,
                       final String operation) {
        KotlinArrays.checkNotNullParameter(bookmarkId, "bookmarkId");
        KotlinArrays.checkNotNullParameter(bookProductSku, "bookProductSku");
        KotlinArrays.checkNotNullParameter(userId, "userId");
        KotlinArrays.checkNotNullParameter(operation, "operation");
        this.bookmarkId = bookmarkId;
        this.bookProductSku = bookProductSku;
        this.userId = userId;
        this.operation = operation;
    }

    @Override
    public final boolean equals(final Object other) {
        // An identical reference returns true; otherwise the strings are compared in field order
        // and the result of the last comparison is returned directly.
        if (this != other) {
            if (other instanceof  BookmarkWal) {
                 BookmarkWal that = ( BookmarkWal) other;
                if (!KotlinArrays.areEqual(this.bookmarkId,  that.bookmarkId)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.bookProductSku,  that.bookProductSku)) {
                    return false;
                } else if (!KotlinArrays.areEqual(this.userId,  that.userId)) {
                    return false;
                } else {
                    return KotlinArrays.areEqual(this.operation,  that.operation);
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // No field is null-checked here, which relies on the constructor's checks; each field is
        // folded in by multiplying the running value by 31 and adding its hash.
        int result = this.bookmarkId.hashCode();
        result = result * 31 + this.bookProductSku.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.operation.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The printed label is BookmarksWAL rather than the class name.
        return "BookmarksWAL(bookmarkId=" + this.bookmarkId + ", bookProductSku=" + this.bookProductSku + ", userId=" + this.userId + ", operation=" + this.operation + ")";
    }
}
