/*
 * An Action pairing optional book data with a required AboutBookType. Equality, the hash code and
 * toString all cover both fields.
 */
package app.library;

import app.audiobook.BookDao;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class BookAboutSuccess implements Action {
    /**
     * This field may be null because the constructor leaves it unchecked.
     */
    public final BookDao bookData;
    public final AboutBookType aboutBookType;

    public BookAboutSuccess(BookDao bookData, AboutBookType aboutBookType) {
        super();
        Intrinsics.checkNotNullParameter(aboutBookType, "aboutBookType");

        this.bookData = bookData;
        this.aboutBookType = aboutBookType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookAboutSuccess)) return false;

        BookAboutSuccess other = (BookAboutSuccess) o;
        if (!Intrinsics.areEqual(this.bookData, other.bookData)) return false;

        // The types are compared by reference, so only the same instance matches.
        return this.aboutBookType == other.aboutBookType;
    }

    @Override
    public int hashCode() {
        // A null bookData adds 0, so for a null book the hash is just 0 * 31 plus the type's hash,
        // which is the type's hash itself.
        int result = this.bookData == null ? 0 : this.bookData.hashCode();
        result = result * 31 + this.aboutBookType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BookAboutSuccess(bookData=" + this.bookData + ", aboutBookType=" + this.aboutBookType + ")";
    }
}
