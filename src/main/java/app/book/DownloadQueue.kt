package app.book

import app.download.sync.DownloadRepository

/**
 * The user's books with their download settings. SyncManager implements it: reads go to
 * [source], changes go through [execute] so that they are also queued for the server.
 */
interface DownloadQueue {
    /** Where the user's books are read. */
    val source: DownloadRepository

    /** Stores a changed [userBook]. */
    suspend fun execute(userBook: UserBook)
}
