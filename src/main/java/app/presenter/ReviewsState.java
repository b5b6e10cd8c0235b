/*
 * ReviewsUiState carrying the loaded list of reviews. Equality, hash and text are all derived from
 * that list.
 */
package app.presenter;

import java.util.List;

import runtime.KotlinArrays;

public final class ReviewsState implements ReviewsUiState {

    public final List reviews;

    public ReviewsState(List reviews) {
        this.reviews = reviews;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReviewsState)) return false;

        ReviewsState that = (ReviewsState) other;

        // Two states are equal when their lists are equal as compared by areEqual.
        if (!KotlinArrays.areEqual(this.reviews, that.reviews)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This dereferences reviews, so a null list makes hashCode throw.
        return this.reviews.hashCode();
    }

    @Override
    public final String toString() {
        return "Reviews(reviews=" + this.reviews + ")";
    }
}
