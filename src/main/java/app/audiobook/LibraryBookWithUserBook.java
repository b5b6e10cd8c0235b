/*
 * Pairs a LibraryBook with a UserBook as one immutable value. Its equals, hashCode and toString
 * combine both parts, library book first, so equality rests on each part's own equals.
 */
package app.audiobook;

import app.book.UserBook;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryBookWithUserBook {
    public final LibraryBook libraryBook;
    public final UserBook userBook;

    /**
     * Keeps both references as given, without copying or checking them.
     */
    public LibraryBookWithUserBook(LibraryBook libraryBook, UserBook book) {
        this.libraryBook = libraryBook;
        this.userBook = book;
    }

    @Override
    public boolean equals(Object other) {
        LibraryBookWithUserBook book = this;

        if (book == other) {
            return true;
        }

        if (!(other instanceof LibraryBookWithUserBook)) {
            return false;
        }

        // After the class check, the library book is compared before the user book, each through
        // Intrinsics.areEqual, so two nulls match.
        Object o = book.libraryBook;
        Object libraryBook = ((LibraryBookWithUserBook) other).libraryBook;
        if (!Intrinsics.areEqual(o, libraryBook)) {
            return false;
        }

        Object o2 = book.userBook;
        Object book2 = ((LibraryBookWithUserBook) other).userBook;
        if (!Intrinsics.areEqual(o2, book2)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        LibraryBookWithUserBook book = this;

        // Computes libraryBook.hashCode() * 31 + userBook.hashCode(). Unlike equals, this needs
        // both parts to be non-null.
        int i = book.libraryBook.hashCode() * 31;

        int i2 = book.userBook.hashCode();
        return (i + i2);
    }

    @Override
    public String toString() {
        LibraryBookWithUserBook book = this;

        StringBuilder sb = new StringBuilder();
        // Prints LibraryBookWithUserBook(libraryBook=..., userBook=...) using each part's own
        // toString.
        sb.append("LibraryBookWithUserBook(libraryBook=");
        sb.append(book.libraryBook);
        sb.append(", userBook=");
        sb.append(book.userBook);
        sb.append(")");
        return sb.toString();
    }
}
