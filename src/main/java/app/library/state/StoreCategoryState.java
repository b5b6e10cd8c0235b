/*
 * Immutable value for a store category page: selected book, category list and a load status, all
 * required non-null. copy derives a new state with a mask choosing, per field, the source value or
 * the given argument. equals and hashCode cover all three fields, with the load status compared by
 * identity.
 */
package app.library.state;

import java.util.List;

import hashing.HashUtils;
import runtime.KotlinArrays;

/**
 * Store category state
 */
public final class StoreCategoryState {

    public final ActiveBook bookInfo;
    public final LoadStatus loadingState;
    public final List categories;

    public StoreCategoryState(
        ActiveBook activeBook,
        List categoryList,
        LoadStatus loadStatus
    ) {
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(categoryList, "categories");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        bookInfo = activeBook;
        categories = categoryList;
        loadingState = loadStatus;
    }

    /**
     * Bit 1 keeps bookInfo, bit 2 the categories and bit 4 the load status from the source. For
     * example, mask 5 applies just a new category list, keeping the source's book and load status.
     */
    public static StoreCategoryState copy(StoreCategoryState storeCategoryState, ActiveBook activeBook, List list, LoadStatus loadStatus, int mask) {
        if ((mask & 1) != 0)
            activeBook = storeCategoryState.bookInfo;
        if ((mask & 2) != 0)
            list = storeCategoryState.categories;
        if ((mask & 4) != 0)
            loadStatus = storeCategoryState.loadingState;
        // Dereferences the source, so a null source fails even with mask 0, when no field is read
        // from it.
        storeCategoryState.getClass();
        KotlinArrays.checkNotNullParameter(activeBook, "bookInfo");
        KotlinArrays.checkNotNullParameter(list, "categories");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        return new StoreCategoryState(activeBook, list, loadStatus);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreCategoryState)) {
            return false;
        }
        StoreCategoryState other = (StoreCategoryState) obj;
        return KotlinArrays.areEqual(bookInfo, other.bookInfo)
            && KotlinArrays.areEqual(categories, other.categories)
            && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        // Starts from 31 times the book hash, folds in the category list through HashUtils and
        // adds the load status hash.
        return loadingState.hashCode() + HashUtils.hashList(categories, bookInfo.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "StoreCategoryState(bookInfo=" + bookInfo + ", categories=" + categories + ", loadingState=" + loadingState + ')';
    }
}
