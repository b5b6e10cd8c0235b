package app.review2

import app.book.ReviewId
import app.network.NetworkClient
import app.rest.BookApiService

/**
 * The customer reviews of a book as the server lists them (GET book/{id}/about/reviews) over
 * [client] (the app's requester); the book details' reviews list reads them.
 */
class ReviewStore(private val client: NetworkClient) {
    /** The reviews of the book [reviewId] names, newest first as the server sends them. */
    suspend fun fetchReviews(reviewId: ReviewId): List<ReviewDto> =
        BookApiService(client).getBookReviews(reviewId).reviews.filterIsInstance<ReviewDto>()
}
