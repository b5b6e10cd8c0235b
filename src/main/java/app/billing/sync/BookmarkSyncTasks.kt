package app.billing.sync

import app.auth.SessionState
import app.billing.UserBookKey
import app.book.BookProductHolder
import app.sync4.checkPipeline
import app.sync4.submitPipeline
import bookmarks.BookmarkRepository
import kotlinx.coroutines.launch

/**
 * BookDataSource's task once the signed-in user is known to own the event's book: the book's
 * pending bookmark changes are pushed and its bookmarks fetched again (one run per book and user
 * at a time).
 */
internal fun ownershipCheck(store: BookmarkRepository, event: BookProductHolder): suspend (UserBookKey) -> Any? = { key ->
    outsideTransaction(store) { store.submitPipeline(event.bookProductId, key.userBookId.userId) }
}

/**
 * UserDataSource's task for the signed-in user: all of the user's pending bookmark changes are
 * pushed and the user's bookmarks fetched again (one run per user at a time).
 */
internal fun sessionTask(source: UserDataSource): suspend (SessionState) -> Any? = { state ->
    outsideTransaction(source.store) { source.store.checkPipeline(state.token.id) }
}

/**
 * The event bus runs both groups in a read transaction (their ownership and session checks read the
 * database), but the push and the fetch open their own read and write transactions, and a write
 * cannot nest in a read: they run in the sync's background scope, once the group's check has passed.
 */
private fun outsideTransaction(store: BookmarkRepository, block: suspend () -> Unit) = store.clock.launch { block() }
