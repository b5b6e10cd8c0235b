/*
 * Action value reporting a loaded library: three book lists, the LibraryFilters applied and
 * whether loading has finished. All five fields feed equals, hashCode and toString, so two results
 * differ as soon as the finished flag changes, even with identical lists.
 */
package app.library;

import java.util.ArrayList;
import java.util.List;
import app.action.Action;
import hashing.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessOwnedBooks implements Action {
    public final List ownedUserBooks;
    public final List ownedUserEbooks;
    public final List allUserBooks;
    public final LibraryFilters libraryFilters;
    public final boolean isFinishedLoading;

    /**
     * Only libraryFilters is null-checked; the lists arrive as ArrayList but are kept as List
     * references, and hashCode dereferences ownedUserBooks directly.
     */
    public SuccessOwnedBooks(ArrayList ownedUserBooks, ArrayList ownedUserEbooks, ArrayList allUserBooks, LibraryFilters libraryFilters, boolean isFinishedLoading) {
        Intrinsics.checkNotNullParameter(libraryFilters, "libraryFilters");
        this.ownedUserBooks = ownedUserBooks;
        this.ownedUserEbooks = ownedUserEbooks;
        this.allUserBooks = allUserBooks;
        this.libraryFilters = libraryFilters;
        this.isFinishedLoading = isFinishedLoading;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessOwnedBooks)) return false;
        SuccessOwnedBooks that = (SuccessOwnedBooks) other;
        return Intrinsics.areEqual(this.ownedUserBooks, that.ownedUserBooks)
                && Intrinsics.areEqual(this.ownedUserEbooks, that.ownedUserEbooks)
                && Intrinsics.areEqual(this.allUserBooks, that.allUserBooks)
                && Intrinsics.areEqual(this.libraryFilters, that.libraryFilters)
                && this.isFinishedLoading == that.isFinishedLoading;
    }

    public int hashCode() {
        int result = this.ownedUserBooks.hashCode() * 31;
        // Each further list is folded into the running value through HashUtils.mixHash with
        // multiplier 31, in field order.
        result = HashUtils.mixHash(this.ownedUserEbooks, result, 31);
        result = HashUtils.mixHash(this.allUserBooks, result, 31);
        // The boolean adds 1231 or 1237 as Boolean.hashCode does; with a mixed value of 10 and a
        // filters hash of 5, finished true gives (5 + 10) * 31 + 1231 = 1696.
        return (this.libraryFilters.hashCode() + result) * 31 + (this.isFinishedLoading ? 1231 : 1237);
    }

    public String toString() {
        return "Success(ownedUserBooks=" + this.ownedUserBooks
                + ", ownedUserEbooks=" + this.ownedUserEbooks
                + ", allUserBooks=" + this.allUserBooks
                + ", libraryFilters=" + this.libraryFilters
                + ", isFinishedLoading=" + this.isFinishedLoading + ")";
    }
}
