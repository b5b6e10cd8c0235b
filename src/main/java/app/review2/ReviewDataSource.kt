package app.review2

import app.network.NetworkClient
import app.rest.BookApiService
import app.review.UserBookReview

/**
 * The server side of a saved review (StoreGateway's second store, after the local row): the
 * review is posted to the book's review endpoint over [client] (the app's requester).
 */
class ReviewDataSource(private val client: NetworkClient) {
    /** POST book/{id}/review with the review's nickname, title, text and its three ratings. */
    suspend fun saveReview(review: UserBookReview) {
        val body = review.review
        BookApiService(client).postReview(
            review.key.bookId,
            ReviewBody(
                body.userNickname,
                body.title,
                body.detail,
                listOf(
                    ReviewBody.RatingValue("overall", body.overall.value.toString()),
                    ReviewBody.RatingValue("narration", body.narration.value.toString()),
                    ReviewBody.RatingValue("story", body.story.value.toString()),
                ),
            ),
        )
    }
}
