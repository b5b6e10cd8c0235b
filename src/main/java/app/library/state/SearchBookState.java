/*
 * Immutable value for a search page: selected book, query text, the current result list, paging
 * numbers and a load status. copy builds variants where a mask picks, per field, between the
 * source state and the argument. equals and hashCode cover all seven fields, and the no-argument
 * constructor gives an empty query and list on page 0 of 1 with 25 per page, still LOADING.
 */
package app.library.state;

import java.util.List;

import kotlin.collections.EmptyList;
import hashing.HashUtils;
import runtime.KotlinArrays;

/**
 * Stores the state of the search page
 */
public final class SearchBookState {
    public final ActiveBook bookInfo;
    public final LoadStatus loadingState;
    public final String searchQuery;
    public final List<app.audiobook.BookInfo2> books;
    public final int page;
    public final int nbPages;
    public final int numberPerPage;

    public SearchBookState(
        ActiveBook activeBook,
        String query,
        List bookList,
        int page,
        int nbPages,
        int numberPerPage,
        LoadStatus loadStatus
    ) {
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(query, "searchQuery");
        KotlinArrays.checkNotNullParameter(bookList, "books");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        bookInfo = activeBook;
        searchQuery = query;
        books = bookList;
        this.page = page;
        this.nbPages = nbPages;
        this.numberPerPage = numberPerPage;
        loadingState = loadStatus;
    }

    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 keep, in that order, bookInfo, searchQuery, books,
     * page, nbPages, numberPerPage and loadingState from the source. For example, mask 0x7B keeps
     * everything except books, so only a new result list is applied.
     */
    public static SearchBookState copy(SearchBookState searchBookState, ActiveBook activeBook, String query, List list, int page, int nbPages, int numberPerPage, LoadStatus loadStatus, int mask) {
        if ((mask & 1) != 0)
            activeBook = searchBookState.bookInfo;
        if ((mask & 2) != 0)
            query = searchBookState.searchQuery;
        if ((mask & 4) != 0)
            list = searchBookState.books;
        if ((mask & 8) != 0)
            page = searchBookState.page;
        if ((mask & 0x10) != 0)
            nbPages = searchBookState.nbPages;
        if ((mask & 0x20) != 0)
            numberPerPage = searchBookState.numberPerPage;
        if ((mask & 0x40) != 0)
            loadStatus = searchBookState.loadingState;
        // Dereferences the source, so a null source fails here even when the mask takes no field
        // from it.
        searchBookState.getClass();
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(query, "searchQuery");
        KotlinArrays.checkNotNullParameter(list, "books");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        return new SearchBookState(activeBook, query, list, page, nbPages, numberPerPage, loadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchBookState)) {
            return false;
        }
        SearchBookState other = (SearchBookState) obj;
        return KotlinArrays.areEqual(bookInfo, other.bookInfo)
            && KotlinArrays.areEqual(searchQuery, other.searchQuery)
            && KotlinArrays.areEqual(books, other.books)
            && page == other.page
            && nbPages == other.nbPages
            && numberPerPage == other.numberPerPage
            && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        // Hashes bookInfo, the query and the books, then the three paging ints, multiplying by 31
        // at each step. The load status is added last, in the same field order as equals.
        return loadingState.hashCode() + ((((HashUtils.hashList(books, HashUtils.hashString(searchQuery, bookInfo.hashCode() * 31, 31), 31) + page) * 31 + nbPages) * 31 + numberPerPage) * 31);
    }

    @Override
    public final String toString() {
        return "SearchBookState(bookInfo=" + bookInfo + ", searchQuery=" + searchQuery + ", books=" + books + ", page=" + page + ", nbPages=" + nbPages + ", numberPerPage=" + numberPerPage + ", loadingState=" + loadingState + ')';
    }

    public SearchBookState() {
        this(new ActiveBook(), "", EmptyList.INSTANCE, 0, 1, 25, LoadStatus.LOADING);
    }
}
