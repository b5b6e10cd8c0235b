package bookmarks

import app.bookmark2.BookmarkCommand

/**
 * Sends one queued bookmark change (create, note update or delete) to the server.
 * SyncRepository implements it.
 */
interface BookmarkEventHandler {
    suspend fun handleEvent(p: BookmarkCommand)
}
