package app.presenter

import app.book.Rating
import app.book.Review
import app.book.ReviewId
import app.download.feature.DownloadFeature
import app.download.feature.RemoteFetcher
import app.review2.ReviewDto
import app.usecase.UseCase
import kotlin.coroutines.cancellation.CancellationException
import app.review2.Rating as RatingDto

/**
 * Loads the reviews list of CreateReviewViewModel (the book about page's Reviews section): the
 * book's customer reviews from the server (GET book/{id}/about/reviews, through the use case
 * [feature] and its RemoteFetcher), as [ReviewsState], or [NoReviewsState] when the book has none.
 * A failed load was already reported by the use case; the section then stays at [LoadingState].
 */
class LoadListContinuation(
    private val feature: DownloadFeature,
    private val reviewId: ReviewId?,
) : suspend () -> Any? {
    override suspend fun invoke(): ReviewsUiState {
        val id = reviewId ?: return NoReviewsState.INSTANCE
        val reviews = try {
            UseCase.execute(feature, RemoteFetcher(feature, id)::invoke) as List<*>
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (failure: Exception) {
            return LoadingState.INSTANCE
        }
        val shown = reviews.filterIsInstance<ReviewDto>().map { it.toReview() }
        return if (shown.isEmpty()) NoReviewsState.INSTANCE else ReviewsState(shown)
    }

    /** A server review with its overall, narration and story ratings (0 where the server sent none). */
    private fun ReviewDto.toReview(): Review {
        val ratingDtos = ratings.filterIsInstance<RatingDto>()
        fun rating(name: String): Rating = Rating(
            (ratingDtos.firstOrNull { it.name == name }?.value?.toFloatOrNull()?.takeIf { !it.isNaN() } ?: 0f).coerceIn(0f, 5f)
        )
        return Review(nickname, createdAt, title, detail, rating("overall"), rating("narration"), rating("story"))
    }
}
