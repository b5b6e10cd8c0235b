/*
 * Singleton ReviewsUiState for a book without reviews. Every NoReviewsState instance equals every
 * other, and its text is NoReviews.
 */
package app.presenter;

public final class NoReviewsState implements ReviewsUiState {

    public static final NoReviewsState INSTANCE = new NoReviewsState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoReviewsState)) return false;

        NoReviewsState that = (NoReviewsState) other;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant because instances carry no fields.
        return -392675071;
    }

    @Override
    public final String toString() {
        return "NoReviews";
    }
}
