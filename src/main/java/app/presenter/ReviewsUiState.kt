package app.presenter

/**
 * What the about page's reviews part shows (CreateReviewViewModel's state, BookDetailView): still
 * loading (LoadingState), no reviews (NoReviewsState) or the book's reviews (ReviewsState).
 */
interface ReviewsUiState
