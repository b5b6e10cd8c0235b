/*
 * An Action describing one page of a category's books: the category id, the book data, the page
 * number and the page count. All four fields take part in equality and hashing.
 */
package app.library;

import java.util.ArrayList;

import java.util.List;

import hashing.HashUtils;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryBooksSuccess implements Action {
    public final String categoryId;
    public final List categoryBookData;
    public final int page;
    public final int totalPages;

    public CategoryBooksSuccess(String categoryId, ArrayList categoryBookData, int page, int totalPages) {
        super();
        // Only categoryId is checked for null, and the list may be null.
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");

        this.categoryId = categoryId;
        this.categoryBookData = categoryBookData;
        this.page = page;
        this.totalPages = totalPages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryBooksSuccess)) return false;

        CategoryBooksSuccess other = (CategoryBooksSuccess) o;
        if (!Intrinsics.areEqual(this.categoryId, other.categoryId)) return false;
        if (!Intrinsics.areEqual(this.categoryBookData, other.categoryBookData)) return false;
        // The page numbers are compared as plain ints, so 0 and 1 differ even when the lists
        // match.
        if (this.page != other.page) return false;

        return this.totalPages == other.totalPages;
    }

    @Override
    public int hashCode() {
        int result = this.categoryId.hashCode() * 31;
        // The page is added to whatever combineHash returns, before the next multiplication.
        result = HashUtils.combineHash(this.categoryBookData, result, 31) + this.page;
        // For example, if the previous step gave 10 and totalPages is 3, the hash is 10 * 31 + 3 =
        // 313.
        result = result * 31 + this.totalPages;
        return result;
    }

    @Override
    public String toString() {
        return "Success(categoryId=" + this.categoryId + ", categoryBookData=" + this.categoryBookData + ", page=" + this.page + ", totalPages=" + this.totalPages + ")";
    }
}
