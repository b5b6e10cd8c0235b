package app.review2

import kotlinx.serialization.Serializable

/**
 * The body of POST book/{id}/review (BookApiService.postReview): the review under the names the
 * server's ReviewDTO uses, without created_at, which the server sets.
 */
@Serializable
data class ReviewBody(
    val nickname: String,
    val title: String,
    val detail: String,
    val ratings: List<RatingValue>,
) {
    /** One rating of the review: its kind ("overall", "narration", "story") and its stars. */
    @Serializable
    data class RatingValue(val name: String, val value: String)
}
