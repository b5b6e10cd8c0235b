/*
 * Session step behind BookRepository.observeBook: it looks up the owned book's key inside a
 * dispatcher transaction through BookLookupFlow, then returns the caller's flow for that key.
 */
package app.billing

import app.auth.SessionState
import app.book.BookProductId
import app.db.transactions.withTransaction
import app.errors.DomainException
import kotlinx.coroutines.flow.Flow

class BookObserveFlow(
    private val repository: BookRepository,
    private val bookProductId: BookProductId,
    private val continuation: suspend (UserBookKey) -> Flow<*>?
) : suspend (SessionState) -> Flow<*> {

    override suspend operator fun invoke(session: SessionState): Flow<*> {
        // Falls back to a flow of null when the book is not accessible
        return try {
            val key = repository.dispatcher.withTransaction(BookLookupFlow(repository, bookProductId)) as UserBookKey?
                ?: return kotlinx.coroutines.flow.flowOf(null)
            continuation(key) ?: kotlinx.coroutines.flow.flowOf(null)
        } catch (e: DomainException) {
            kotlinx.coroutines.flow.flowOf(null)
        }
    }
}
