package app.store

import kotlinx.coroutines.flow.Flow
import app.review.ReviewRepository
import app.review.UserBookId
import app.review.UserBookReview
import app.review2.ReviewDataSource
import app.db.query.SqlDataSource

internal class StoreGateway(
    private val server: ReviewDataSource,
    private val source: SqlDataSource
) : ReviewRepository {
    override fun observeReview(id: UserBookId): Flow<UserBookReview?> {
        return source.observeReview(id)
    }

    override suspend fun saveReview(review: UserBookReview) {
        // The source is written before the server, so if the source write throws, the server is
        // left unchanged.
        source.saveReview(review)
        server.saveReview(review)
    }

    override suspend fun deleteReview(id: UserBookId) {
        source.deleteReview(id)
    }
}
