/*
 * An Action carrying a list of categories. Equality, the hash code and toString come from that one
 * list.
 */
package app.library;

import java.util.ArrayList;

import java.util.List;

import app.action.Action;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesSuccess implements Action {
    public final List categories;

    /**
     * The parameter is typed ArrayList but stored as List, and the constructor does no null check.
     */
    public CategoriesSuccess(ArrayList categories) {
        super();

        this.categories = categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoriesSuccess)) return false;

        CategoriesSuccess other = (CategoriesSuccess) o;
        // areEqual treats two null lists as equal and compares non-null lists with equals.
        if (!Intrinsics.areEqual(this.categories, other.categories)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.categories.hashCode();
    }

    @Override
    public String toString() {
        return "Success(categories=" + this.categories + ")";
    }
}
