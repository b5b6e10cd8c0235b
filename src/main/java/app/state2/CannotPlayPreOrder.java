/*
 * An ErrorInfo variant that holds a required book title and an optional release date. equals
 * compares both values and hashCode gives a null date a fixed zero term.
 */
package app.state2;

import android.support.v4.media.d_2;
import mm.h_2;

public final class CannotPlayPreOrder extends ErrorInfo {
    public final String bookTitle;
    public final String releaseDate;

    /**
     * Only bookTitle goes through h_2.w, so releaseDate may be null, and both equals and hashCode
     * allow for that.
     */
    public CannotPlayPreOrder(String bookTitle, String releaseDate) {
        h_2.w(bookTitle, "bookTitle");
        this.bookTitle = bookTitle;
        this.releaseDate = releaseDate;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CannotPlayPreOrder)) {
            return false;
        } else {
            CannotPlayPreOrder other = (CannotPlayPreOrder) object;
            if (!h_2.d(this.bookTitle, other.bookTitle)) {
                return false;
            } else {
                return h_2.d(this.releaseDate, other.releaseDate);
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null releaseDate contributes 0. For example, a title hash of 10 with no date gives 10
        // * 31 + 0 = 310.
        return (this.releaseDate == null ? 0 : this.releaseDate.hashCode()) + this.bookTitle.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return d_2.n(new StringBuilder("CannotPlayPreOrder(bookTitle=").append(this.bookTitle).append(", releaseDate="), this.releaseDate, ")");
    }
}
