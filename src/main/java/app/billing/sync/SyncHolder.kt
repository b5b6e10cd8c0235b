package app.billing.sync

import app.auth.SessionRepository
import app.booksource.EventBus
import app.coroutine.TransactionApi
import app.coroutine.TransactionContext
import app.transaction.writeTransaction
import bookmarks.BookmarkEventHandler
import bookmarks.EventRecorder
import bookmarks.PlayBookmarkEvent
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark use cases (the player screen's BookmarkUseCases): the bookmark store
 * ([repository], an app.sync4.SyncRepository, whose CartSyncer the use cases of this package read
 * and write), the recorder that creates bookmarks, the session they run in and the event bus
 * they post to, and the transactions the use cases write in ([transactionApi]).
 */
class SyncHolder(
    val repository: BookmarkEventHandler,
    val eventRecorder: EventRecorder,
    val sessionRepository: SessionRepository,
    val eventBus: EventBus,
    val transactionApi: TransactionApi,
) {
    /** The bookmarks to play that publishResult posts (PlayBookmarkEvent), as they are posted. */
    fun playBookmarkEvents(): Flow<PlayBookmarkEvent> = observeSecondType(this)
}

/** Runs [block] in a write transaction of the bookmark use cases (the player's save-bookmark command). */
suspend fun <T> withRepository(holder: SyncHolder, block: suspend TransactionContext.() -> T): T =
    writeTransaction(holder.transactionApi) { it.block() }
