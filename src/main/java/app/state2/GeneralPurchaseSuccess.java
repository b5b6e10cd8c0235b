/*
 * An ErrorInfo variant pairing a required book title with an optional BookInfo2. equals compares
 * both values and hashCode gives a null book a zero term.
 */
package app.state2;

import app.audiobook.BookInfo2;
import mm.h_2;

public final class GeneralPurchaseSuccess extends ErrorInfo {
    public final String bookTitle;
    public final BookInfo2 book;

    /**
     * Only bookTitle goes through h_2.w, so book may be null.
     */
    public GeneralPurchaseSuccess(String bookTitle, BookInfo2 book) {
        h_2.w(bookTitle, "bookTitle");
        this.bookTitle = bookTitle;
        this.book = book;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof GeneralPurchaseSuccess)) {
            return false;
        } else {
            GeneralPurchaseSuccess other = (GeneralPurchaseSuccess) object;
            if (!h_2.d(this.bookTitle, other.bookTitle)) {
                return false;
            } else {
                return h_2.d(this.book, other.book);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The title hash is multiplied by 31 first, and the book's hash, or 0 when book is null,
        // is added after it. With no book, the result is simply bookTitle.hashCode() * 31.
        int hash = this.bookTitle.hashCode() * 31;
        BookInfo2 book = this.book;
        int bookHash;
        if (book == null) {
            bookHash = 0;
        } else {
            bookHash = book.hashCode();
        }

        return hash + bookHash;
    }

    @Override
    public final String toString() {
        return "GeneralPurchaseSuccess(bookTitle=" + this.bookTitle + ", book=" + this.book + ")";
    }
}
