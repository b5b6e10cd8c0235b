package app.download.sync

import app.book.UserBook
import app.book.UserBookId
import kotlinx.coroutines.flow.FlowCollector

/**
 * The per-value step of a user book's download-status flow (UserBookFlowCoroutine runs it through
 * transformLatest over DownloadRepository.observeDownloadStatus of [userBookId]): each stored row of
 * that user book is passed on as its recomputed [app.book.DownloadState]; a row of another user
 * book is dropped.
 */
class DownloadStatusRefresher(
    private val userBookId: UserBookId,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val userBook = value as UserBook? ?: return
        if (userBook.id == userBookId) collector.emit(userBook.downloadState)
    }
}
