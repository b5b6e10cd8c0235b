package app.billing.sync

import app.auth.SessionRepository
import app.booksource.EventBus
import bookmarks.BookmarkEventHandler
import bookmarks.EventRecorder
import bookmarks.PlayBookmarkEvent
import kotlinx.coroutines.flow.Flow

/**
 * The bookmark use cases (the player screen's BookmarkUseCases): the bookmark store
 * ([repository], an app.sync4.SyncRepository, whose CartSyncer the use cases of this package read
 * and write), the recorder that creates bookmarks, the session they run in and the event bus
 * they post to.
 */
class SyncHolder(
    val repository: BookmarkEventHandler,
    val eventRecorder: EventRecorder,
    val sessionRepository: SessionRepository,
    val eventBus: EventBus,
) {
    /** The bookmarks to play that publishResult posts (PlayBookmarkEvent), as they are posted. */
    fun playBookmarkEvents(): Flow<PlayBookmarkEvent> = observeSecondType(this)
}
