/*
 * Immutable state of one store category screen: its id and label, an optional featured book, an
 * ActiveBook, paging counters, the list of loaded books and a load status. New states come from
 * the full constructor, from the defaults constructor that fills selected arguments from a bit
 * mask, or from copy, which merges a previous state with new values by another bit mask. equals,
 * hashCode and toString cover all eight fields.
 */
package app.audiobook;

import hashing.HashUtils;
import app.library.state.ActiveBook;
import app.library.state.LoadStatus;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class StoreCategoryDao {
    public final ActiveBook bookAbout;
    public final List<BookInfo2> books;
    /**
     * Optional; not passed to the constructor check, and hashCode counts null as 0.
     */
    public final StoreCategoryBookDao book;
    public final String categoryId;
    public final String label;
    public final LoadStatus loadingState;
    public final int page;
    public final int totalPages;

    public StoreCategoryDao(String categoryId, String label, StoreCategoryBookDao book, ActiveBook bookAbout, int totalPages, int page, List books, LoadStatus loadingState) {
        mm.h_2.w(categoryId, "categoryId");
        mm.h_2.w(label, "label");
        mm.h_2.w(bookAbout, "bookAbout");
        mm.h_2.w(books, "books");
        mm.h_2.w(loadingState, "loadingState");
        this.categoryId = categoryId;
        this.label = label;
        this.book = book;
        this.bookAbout = bookAbout;
        this.totalPages = totalPages;
        this.page = page;
        this.books = books;
        this.loadingState = loadingState;
    }

    // A set bit in defaults replaces the matching argument by its default value; the page always starts at 0.
    public StoreCategoryDao(String categoryId, String label, StoreCategoryBookDao book, int totalPages, List books, LoadStatus loadingState, int defaults) {
        // Bits used: 1 replaces categoryId, 4 sets book to null, 8 supplies a fresh ActiveBook, 16
        // sets totalPages to 1, 64 supplies an empty books list, and 128 derives the status. Bits
        // 2 and 32 have no effect, since label is always taken and page is fixed. The status is
        // derived from the books actually used: defaults 192 gives an empty list and LOADING,
        // while defaults 128 with a non-empty list gives FINISHED.
        this((defaults & 1) != 0 ? "" : categoryId, label, (defaults & 4) != 0 ? null : book, (defaults & 8) != 0 ? new ActiveBook() : null, (defaults & 16) != 0 ? 1 : totalPages, 0, (defaults & 64) != 0 ? EmptyList.INSTANCE : books, (defaults & 128) != 0 ? ((defaults & 64) != 0 ? EmptyList.INSTANCE : books).isEmpty() ? LoadStatus.LOADING : LoadStatus.FINISHED : loadingState);
    }

    // A set bit in mask takes the field from source, a clear bit the argument (null for the first three fields).
    public static StoreCategoryDao copy(StoreCategoryDao source, ActiveBook bookAbout, int totalPages, int page, ArrayList books, LoadStatus loadingState, int mask) {
        // Bits follow the field order from 1 to 128. For example, mask 223 (all bits but 32) keeps
        // every field of source and takes only the new page, and mask 255 rebuilds an equal copy.
        String newCategoryId = (mask & 1) != 0 ? source.categoryId : null;
        String newLabel = (mask & 2) != 0 ? source.label : null;
        StoreCategoryBookDao newBook = (mask & 4) != 0 ? source.book : null;
        ActiveBook newBookAbout = (mask & 8) != 0 ? source.bookAbout : bookAbout;
        int newTotalPages = (mask & 16) != 0 ? source.totalPages : totalPages;
        int newPage = (mask & 32) != 0 ? source.page : page;
        List newBooks = (mask & 64) != 0 ? source.books : books;
        LoadStatus newLoadingState = (mask & 128) != 0 ? source.loadingState : loadingState;
        // Checks run on the merged values, after the mask has chosen between source and argument.
        mm.h_2.w(newCategoryId, "categoryId");
        mm.h_2.w(newLabel, "label");
        mm.h_2.w(newBookAbout, "bookAbout");
        mm.h_2.w(newBooks, "books");
        mm.h_2.w(newLoadingState, "loadingState");
        return new StoreCategoryDao(newCategoryId, newLabel, newBook, newBookAbout, newTotalPages, newPage, newBooks, newLoadingState);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StoreCategoryDao)) {
            return false;
        }
        StoreCategoryDao that = (StoreCategoryDao) object;
        // The load status is compared by identity, the counters by value and the other fields
        // through mm.h_2.d.
        return mm.h_2.d(this.categoryId, that.categoryId) && mm.h_2.d(this.label, that.label) && mm.h_2.d(this.book, that.book) && mm.h_2.d(this.bookAbout, that.bookAbout) && this.totalPages == that.totalPages && this.page == that.page && mm.h_2.d(this.books, that.books) && this.loadingState == that.loadingState;
    }

    public int hashCode() {
        int result = HashUtils.combine(this.label, this.categoryId.hashCode() * 31, 31);
        StoreCategoryBookDao storeCategoryBookDao = this.book;
        return this.loadingState.hashCode() + HashUtils.combine(this.books, (((((this.bookAbout.hashCode() + ((result + (storeCategoryBookDao == null ? 0 : storeCategoryBookDao.hashCode())) * 31)) * 31) + this.totalPages) * 31) + this.page) * 31, 31);
    }

    public String toString() {
        String categoryId = this.categoryId;
        String label = this.label;
        StoreCategoryBookDao storeCategoryBookDao = this.book;
        ActiveBook activeBook = this.bookAbout;
        int totalPages = this.totalPages;
        int page = this.page;
        List list = this.books;
        LoadStatus loadStatus = this.loadingState;
        StringBuilder sb = new StringBuilder();
        sb.append("StoreCategoryDao(categoryId=");
        sb.append(categoryId);
        sb.append(", label=");
        sb.append(label);
        sb.append(", book=");
        sb.append(storeCategoryBookDao);
        sb.append(", bookAbout=");
        sb.append(activeBook);
        sb.append(", totalPages=");
        sb.append(totalPages);
        sb.append(", page=");
        sb.append(page);
        sb.append(", books=");
        sb.append(list);
        sb.append(", loadingState=");
        sb.append(loadStatus);
        sb.append(")");
        return sb.toString();
    }
}
