package app.billing.sync

import app.auth.SessionState
import app.billing.UserBookKey
import app.book.BookProductHolder
import app.sync4.checkPipeline
import app.sync4.submitPipeline
import bookmarks.BookmarkRepository

/**
 * BookDataSource's task once the signed-in user is known to own the event's book: the book's
 * pending bookmark changes are pushed and its bookmarks fetched again (one run per book and user
 * at a time).
 */
internal fun ownershipCheck(store: BookmarkRepository, event: BookProductHolder): suspend (UserBookKey) -> Any? = { key ->
    store.submitPipeline(event.bookProductId, key.userBookId.userId)
}

/**
 * UserDataSource's task for the signed-in user: all of the user's pending bookmark changes are
 * pushed and the user's bookmarks fetched again (one run per user at a time).
 */
internal fun sessionTask(source: UserDataSource): suspend (SessionState) -> Any? = { state ->
    source.store.checkPipeline(state.token.id)
}
