/*
 * Holds an optional book together with its load status as an immutable value with value-based
 * equality, hashing and text form. withBook derives a copy with a different book, and the
 * no-argument constructor gives the empty, still loading starting value.
 */
package app.library.state;

import app.audiobook.BookDao;
import runtime.KotlinArrays;

public final class ActiveBook {
    public final BookDao book;
    public final LoadStatus loadingState;

    /**
     * The book may be null, but the load status is required non-null.
     */
    public ActiveBook(BookDao bookDao, LoadStatus loadStatus) {
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        book = bookDao;
        loadingState = loadStatus;
    }

    public static ActiveBook withBook(ActiveBook activeBook, BookDao bookDao) {
        LoadStatus loadStatus = activeBook.loadingState;
        activeBook.getClass();
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        return new ActiveBook(bookDao, loadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveBook)) {
            return false;
        }
        ActiveBook other = (ActiveBook) obj;
        return KotlinArrays.areEqual(book, other.book) && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        BookDao bookDao = book;
        // A null book contributes 0, so the hash is then just the load status hash.
        return loadingState.hashCode() + ((bookDao == null ? 0 : bookDao.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "ActiveBook(book=" + book + ", loadingState=" + loadingState + ')';
    }

    public ActiveBook() {
        this(null, LoadStatus.LOADING);
    }
}
