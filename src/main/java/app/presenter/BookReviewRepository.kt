package app.presenter

import app.book.BookProductId
import app.book.DownloadPolicy
import app.book.Downloader
import app.book.checkNetwork
import app.booksource.EventBus
import app.book.UserBookId
import app.coroutine.TransactionApi
import app.network.ConnectivityMonitor
import app.transaction.withReadTransaction
import app.transaction.withWriteTransaction
import app.user.UserId
import store.AppStore
import kotlinx.coroutines.CancellationException

/**
 * The download switch of one book for the signed-in user, which BookActionsViewModel drives from
 * the book screens: the policy is stored on the user's book ([Downloader.processRequest] checks
 * the download limit and the free space first), then [Downloader.handleAction] starts or cancels
 * the track downloads to match it. A failure goes to the event bus, where ErrorViewModel shows its
 * dialog (the view model runs these in its main scope, which a thrown failure would crash).
 */
class BookReviewRepository(
    private val store: AppStore,
    private val transactions: TransactionApi,
    private val downloader: Downloader,
    private val eventBus: EventBus,
    private val monitor: ConnectivityMonitor,
) {
    private fun userBookId(bookProductId: BookProductId): UserBookId {
        val userId = store.state.userState.currentUser?.userId
            ?: throw IllegalStateException("No signed-in user to download for.")
        return UserBookId(bookProductId, UserId(userId))
    }

    /**
     * Downloading on: fails with the limit or storage error before anything is stored; on a metered
     * network with cellular downloads off the queued tracks wait and the user is told.
     */
    suspend fun enableDownloading(bookProductId: BookProductId) = reporting {
        withWriteTransaction(transactions) { downloader.processRequest(userBookId(bookProductId)) }
        apply(bookProductId)
        downloader.checkNetwork(monitor)
    }

    /** Downloading off: the policy is stored, then the book's track downloads are cancelled. */
    suspend fun disableDownloading(bookProductId: BookProductId) = reporting {
        withWriteTransaction(transactions) { downloader.updateStatus(userBookId(bookProductId)) }
        apply(bookProductId)
    }

    /** Downloading off for each book in turn. */
    suspend fun disableDownloading(bookProductIds: Collection<BookProductId>) = bookProductIds.forEach { disableDownloading(it) }

    /** Turns downloading off when it is on, on otherwise. */
    suspend fun toggleDownloading(bookProductId: BookProductId) {
        val policy = withReadTransaction(transactions) {
            downloader.downloadStatsSource.source.resolveDownloadAction(bookProductId)
        }
        if (policy == DownloadPolicy.Download) disableDownloading(bookProductId) else enableDownloading(bookProductId)
    }

    private suspend fun reporting(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            eventBus.postError(e)
        }
    }

    private suspend fun apply(bookProductId: BookProductId) =
        withWriteTransaction(transactions) { downloader.handleAction(bookProductId, false) } // a write: the track list is stored as it loads
}
