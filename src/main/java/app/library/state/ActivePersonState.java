/*
 * Immutable value for a person page: name, bio, a list of books and a load status, all required
 * non-null. Equality compares all four fields, with the load status by identity. The no-argument
 * constructor gives empty strings, an empty list and LOADING as the state before any data arrives.
 */
package app.library.state;

import java.util.List;

import kotlin.collections.EmptyList;
import hashing.HashUtils;
import runtime.KotlinArrays;

public final class ActivePersonState {
    public final String bio;
    public final LoadStatus loadingState;
    public final String name;
    public final List books;

    public ActivePersonState(String name, String bio, List list, LoadStatus loadStatus) {
        KotlinArrays.checkNotNullParameter(name, "name");
        KotlinArrays.checkNotNullParameter(bio, "bio");
        KotlinArrays.checkNotNullParameter(list, "books");
        KotlinArrays.checkNotNullParameter(loadStatus, "loadingState");
        this.name = name;
        this.bio = bio;
        books = list;
        loadingState = loadStatus;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivePersonState)) {
            return false;
        }
        ActivePersonState other = (ActivePersonState) obj;
        return KotlinArrays.areEqual(name, other.name) && KotlinArrays.areEqual(bio, other.bio) && KotlinArrays.areEqual(books, other.books) && loadingState == other.loadingState;
    }

    @Override
    public final int hashCode() {
        // Folds name, then bio, then books with factor 31 through HashUtils and adds the load
        // status hash last, matching the field order used by equals.
        return loadingState.hashCode() + HashUtils.hashList(books, HashUtils.hashString(bio, name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ActivePersonState(name=" + name + ", bio=" + bio + ", books=" + books + ", loadingState=" + loadingState + ')';
    }

    public ActivePersonState() {
        this("", "", EmptyList.INSTANCE, LoadStatus.LOADING);
    }
}
