/*
 * An Action carrying a list of books and a HashSet of book ids. Both are required, and equality
 * and the hash code use both.
 */
package app.library;

import java.util.HashSet;

import java.util.List;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class BooksSuccess implements Action {
    public final List books;
    public final HashSet bookIds;

    public BooksSuccess(List books, HashSet bookIds) {
        super();
        Intrinsics.checkNotNullParameter(books, "books");
        Intrinsics.checkNotNullParameter(bookIds, "bookIds");

        this.books = books;
        this.bookIds = bookIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BooksSuccess)) return false;

        BooksSuccess other = (BooksSuccess) o;
        // List equality depends on order while HashSet equality does not, so a reordered books
        // list breaks equality and reordered ids do not.
        if (!Intrinsics.areEqual(this.books, other.books)) return false;
        if (!Intrinsics.areEqual(this.bookIds, other.bookIds)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For example, a books hash of 1 and an ids hash of 0 give 1 * 31 + 0 = 31.
        int result = this.books.hashCode();
        result = result * 31 + this.bookIds.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text starts with Success, not the class name.
        return "Success(books=" + this.books + ", bookIds=" + this.bookIds + ")";
    }
}
