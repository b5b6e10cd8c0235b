package app.store

import kotlinx.coroutines.flow.Flow
import app.review.ReviewRepository
import app.review.UserBookId
import app.review.UserBookReview
import reviewcache.ReviewStore
import app.db.query.SqlDataSource

internal class StoreGateway(
    private val cacheStore: ReviewStore,
    private val source: SqlDataSource
) : ReviewRepository {
    override fun observeReview(id: UserBookId): Flow<UserBookReview?> {
        return source.observeReview(id)
    }

    override suspend fun saveReview(review: UserBookReview) {
        // The source is written before the cache, so if the source write throws, the cache is left
        // unchanged.
        source.saveReview(review)
        cacheStore.saveReview(review)
    }

    override suspend fun deleteReview(id: UserBookId) {
        source.deleteReview(id)
    }
}
