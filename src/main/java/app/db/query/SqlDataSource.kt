/*
 * Implements ReviewRepository over SQLDelight queries reached through a TransactionWrapper,
 * converting between database rows and UserBookReview values. observeReview reads directly through
 * the wrapper's executor, while saveReview and deleteReview take their handle from the transaction
 * held in the coroutine context, so they must run inside one. mapResult handles row-to-model
 * conversion for both read paths.
 */
package app.db.query

import app.coroutine.NestedTransactionBlock
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.cash.sqldelight.coroutines.mapToOneOrNull
import app.book.Rating
import app.book.Review
import app.book.ReviewId
import app.database.UserBookReview as UserBookReviewRow
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull as awaitFirstOrNull
import kotlinx.coroutines.flow.distinctUntilChanged
import app.review.ReviewRepository
import app.review.UserBookId
import app.review.UserBookReview
import app.cash.sqldelight.coroutines.asFlow
import app.transaction.currentTransaction
import app.user.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class SqlDataSource(val database: TransactionWrapper) : ReviewRepository {
    /**
     * Emits the review for the user and book pair and re-emits when the query reports a change;
     * distinctUntilChanged drops rows equal to the previous one, and a missing row becomes null.
     */
    override fun observeReview(userBookId: UserBookId): Flow<UserBookReview?> =
        database.executor.database.userDataDao().observeUserBook(
            userId = userBookId.userId.value,
            bookId = userBookId.bookId.value,
        ).asFlow().mapToOneOrNull(kotlinx.coroutines.Dispatchers.IO).distinctUntilChanged().map {
            it?.let { mapResult(it) }
        }

    override suspend fun saveReview(userBookReview: UserBookReview) {
        // Throws TransactionStateException unless the coroutine context holds a
        // NestedTransactionBlock.
        val transaction = coroutineContext.currentTransaction() as? NestedTransactionBlock ?: throw TransactionStateException(6)
        // The block is marked as written before the upsert is issued.
        transaction.hasWrites = true
        transaction.delegate.userDataDao().upsertBookReview(
            userId = userBookReview.key.userId.value,
            bookId = userBookReview.key.bookId.value,
            nickname = userBookReview.review.userNickname,
            createdAt = userBookReview.review.createdAt,
            title = userBookReview.review.title,
            detail = userBookReview.review.detail,
            overall = userBookReview.review.overall.value.toDouble(),
            narration = userBookReview.review.narration.value.toDouble(),
            story = userBookReview.review.story.value.toDouble(),
        )
    }

    override suspend fun deleteReview(userBookId: UserBookId): UserBookReview? {
        // Throws IllegalStateException when the current transaction is not TransactionHooks.
        val transaction =
            (coroutineContext.currentTransaction() as? TransactionHooks)?.delegate
                ?: error("Transaction is not a SqlDelightTransaction.")

        // Reads the pair's row through the transaction's delegate and returns it mapped, or null
        // when there is none.
        return transaction.userDataDao().observeUserBook(
            userId = userBookId.userId.value,
            bookId = userBookId.bookId.value,
        ).awaitFirstOrNull()?.run { mapResult(this) }
    }

    /**
     * The row's bookId is wrapped as a ReviewId inside the UserBookId.
     */
    private fun mapResult(it: UserBookReviewRow): UserBookReview = UserBookReview(
        UserBookId(
            UserId(it.userId),
            ReviewId(it.bookId),
        ),
        Review(
            it.userNickname,
            it.createdAt,

            it.title,
            it.detail,

            Rating(it.overall.toFloat()),
            Rating(it.narration.toFloat()),
            Rating(it.story.toFloat()),
        ),
    )
}
