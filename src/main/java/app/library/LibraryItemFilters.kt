package app.library

import app.audiobook.BookDao
import app.book.BookProductId
import app.book.DownloadQueue
import app.book.DownloadedState
import app.book.UserBook
import app.book.UserBookId
import app.user.UserId
import filter.ProgressFilter
import filter.StorageFilter
import userstate.CurrentUserState

/*
 * The library filters the Book query cannot apply (LibraryLoader.fetchLibrary): they need the
 * user's book flags (finished, downloaded), which the download queue keeps. Run in a read
 * transaction.
 */

/** Whether [item] passes the storage filter: all its tracks downloaded (DOWNLOADED) or not (NOT_DOWNLOADED). */
suspend fun StorageFilter.matches(item: BookDao, downloadQueue: DownloadQueue, user: CurrentUserState?): Boolean {
    if (this == StorageFilter.ALL) return true
    val downloaded = userBookOf(item, downloadQueue, user)?.downloadState is DownloadedState
    return if (this == StorageFilter.DOWNLOADED) downloaded else !downloaded
}

/** Whether [item] passes the progress filter; NOT_STARTED (no resume date) is also applied by the query. */
suspend fun ProgressFilter.matches(item: BookDao, downloadQueue: DownloadQueue, user: CurrentUserState?): Boolean = when (this) {
    ProgressFilter.ALL -> true
    ProgressFilter.NOT_STARTED -> item.resumeDate == null
    ProgressFilter.FINISHED -> userBookOf(item, downloadQueue, user)?.isFinished == true
    ProgressFilter.UNFINISHED -> userBookOf(item, downloadQueue, user)?.isFinished != true
}

/** The user's flags for [item] (a default, not finished and not downloaded, when none are stored). */
private suspend fun userBookOf(item: BookDao, downloadQueue: DownloadQueue, user: CurrentUserState?): UserBook? =
    user?.let { downloadQueue.source.findDownloadStatus(UserBookId(BookProductId(item.activeProduct.sku), UserId(it.userId))) }
