/*
 * An ErrorInfo variant wrapping a HashSet of books. equals and hashCode delegate to the set, so
 * the variant's value is the set's contents.
 */
package app.state2;

import java.util.HashSet;
import mm.h_2;

public final class DeleteFromLibrary extends ErrorInfo {
    /**
     * The set is stored as passed in. Changing its elements afterwards changes both equals and
     * hashCode of this object.
     */
    public final HashSet books;

    public DeleteFromLibrary(HashSet books) {
        h_2.w(books, "books");
        this.books = books;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DeleteFromLibrary)) {
            return false;
        } else {
            DeleteFromLibrary other = (DeleteFromLibrary) object;
            return h_2.d(this.books, other.books);
        }
    }

    @Override
    public final int hashCode() {
        // A HashSet hash is the sum of its element hashes, so the same elements in any insertion
        // order give the same value.
        return this.books.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteFromLibrary(books=" + this.books + ")";
    }
}
