/*
 * Gates book access on ownership: each path wraps the product and a continuation in an
 * OwnershipCheckFlow run by the session database, which calls the continuation only after the API
 * confirms ownership. The try variant maps a DomainException to null, and the observing path runs
 * the same check through BookObserveFlow inside a dispatcher transaction, yielding a flow of null
 * on failure.
 */
package app.billing

import app.auth.SessionRepository
import app.book.BookProductId
import app.book.RequestSource
import app.coroutine.TransactionApi
import app.errors.DomainException
import kotlinx.coroutines.flow.Flow

class BookRepository(
    val database: SessionRepository,
    val api: RequestSource,
    val dispatcher: TransactionApi
) {

    suspend fun runOwnershipCheck(
        bookProductId: BookProductId,
        continuation: suspend (UserBookKey) -> Any?
    ): Any? {
        return database.execute(OwnershipCheckFlow(this, bookProductId, continuation))
    }

    suspend fun tryRunOwnershipCheck(
        bookProductId: BookProductId,
        continuation: suspend (UserBookKey) -> Any?
    ): Any? {
        return try {
            runOwnershipCheck(bookProductId, continuation)
        } catch (e: DomainException) {
            null
        }
    }

    fun observeBook(
        bookProductId: BookProductId,
        continuation: suspend (UserBookKey) -> Flow<*>?
    ): Flow<*> {
        return database.asFlow(BookObserveFlow(this, bookProductId, continuation))
    }
}
