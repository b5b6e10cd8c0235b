/*
 * Immutable value for a wishlist page: selected book, book list, paging numbers, multi-selection
 * state and a load status. copy builds a variant from a source state and a mask, and equals and
 * hashCode cover all seven fields. The no-argument constructor starts on page 0 with 25 per page,
 * nothing selected and LOADING.
 */
package app.library.state;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import hashing.HashUtils;
import runtime.KotlinArrays;

public final class WishlistState {
    public final ActiveBook bookInfo;
    public final List books;
    public final int page;
    public final int numberPerPage;
    public final boolean multiSelectionOpen;
    public final int multiSelectionCount;
    public final LoadStatus loadingState;

    public WishlistState(
        ActiveBook activeBook,
        List bookList,
        int page,
        int numberPerPage,
        boolean selectionOpen,
        int selectionCount,
        LoadStatus loadStatus
    ) {
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(bookList, "books");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        bookInfo = activeBook;
        books = bookList;
        this.page = page;
        this.numberPerPage = numberPerPage;
        multiSelectionOpen = selectionOpen;
        multiSelectionCount = selectionCount;
        loadingState = loadStatus;
    }

    /**
     * Unlike the other fields, page, numberPerPage, multiSelectionOpen and multiSelectionCount
     * have no argument. Bits 4, 8, 16 and 32 copy them from the source, and a clear bit resets
     * them to 0, 0, false and 0. Bit 1 keeps bookInfo, bit 2 the books and bit 64 the load status.
     * For example, mask 124 applies just a new book and list, while mask 66 takes a new book and
     * resets paging and selection to zero.
     */
    public static WishlistState copy(WishlistState wishlistState, ActiveBook activeBook, ArrayList bookList, LoadStatus loadStatus, int mask) {
        if ((mask & 1) != 0) {
            activeBook = wishlistState.bookInfo;
        }
        // The parameter is an ArrayList but the field is any List, so this widens the type so the
        // source's list can be reused when bit 2 is set.
        List books = bookList;
        if ((mask & 2) != 0) {
            books = wishlistState.books;
        }
        int selectionCount = 0;
        int page = (mask & 4) != 0 ? wishlistState.page : 0;
        int numberPerPage = (mask & 8) != 0 ? wishlistState.numberPerPage : 0;
        boolean selectionOpen = (mask & 16) != 0 ? wishlistState.multiSelectionOpen : false;
        if ((mask & 32) != 0) {
            selectionCount = wishlistState.multiSelectionCount;
        }
        if ((mask & 64) != 0) {
            loadStatus = wishlistState.loadingState;
        }
        // Dereferences the source, so a null source fails even when the mask reads nothing from
        // it.
        wishlistState.getClass();
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(books, "books");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        return new WishlistState(activeBook, books, page, numberPerPage, selectionOpen, selectionCount, loadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WishlistState)) {
            return false;
        }
        WishlistState other = (WishlistState) obj;
        return KotlinArrays.areEqual(bookInfo, other.bookInfo)
            && KotlinArrays.areEqual(books, other.books)
            && page == other.page
            && numberPerPage == other.numberPerPage
            && multiSelectionOpen == other.multiSelectionOpen
            && multiSelectionCount == other.multiSelectionCount
            && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        // Folds bookInfo and the books through HashUtils, then page, numberPerPage, the selection
        // flag (1231 or 1237) and the count with factor 31, and adds the load status hash last.
        return loadingState.hashCode() + (((((HashUtils.hashList(books, bookInfo.hashCode() * 31, 31) + page) * 31 + numberPerPage) * 31 + (multiSelectionOpen ? 1231 : 1237)) * 31 + multiSelectionCount) * 31);
    }

    @Override
    public final String toString() {
        return "WishlistState(bookInfo=" + bookInfo + ", books=" + books + ", page=" + page + ", numberPerPage=" + numberPerPage + ", multiSelectionOpen=" + multiSelectionOpen + ", multiSelectionCount=" + multiSelectionCount + ", loadingState=" + loadingState + ')';
    }

    public WishlistState() {
        this(new ActiveBook(), EmptyList.INSTANCE, 0, 25, false, 0, LoadStatus.LOADING);
    }
}
