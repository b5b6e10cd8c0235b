/*
 * Action value reporting a loaded book: it wraps one required BookDao and bases equals, hashCode
 * and toString on it alone.
 */
package app.library;

import app.audiobook.BookDao;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessBook implements Action {
    public final BookDao bookData;

    public SuccessBook(BookDao bookData) {
        // Rejecting null here is what lets hashCode call bookData.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(bookData, "bookData");
        this.bookData = bookData;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessBook)) return false;
        SuccessBook that = (SuccessBook) other;
        return Intrinsics.areEqual(this.bookData, that.bookData);
    }

    public int hashCode() {
        return this.bookData.hashCode();
    }

    public String toString() {
        return "SuccessBook(bookData=" + this.bookData + ")";
    }
}
