package actions

import app.analytics.sync.LoadDataContinuation
import app.analytics.sync.Middleware
import app.audiobook.BookInfo2
import app.book.BookProductId
import app.book.Downloader
import app.book.UserBookId
import app.book.checkNetwork
import app.booksource.EventBus
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.error.WrappedRuntimeException
import app.http.ApiClient
import app.network.ConnectivityMonitor
import app.state2.AppState
import app.transaction.withWriteTransaction
import app.user.UserId
import kotlinx.coroutines.CancellationException
import org.koin.core.Koin
import products.ProductSource

/** The book a download is queued for (the book the about screen shows). */
data class DownloadableBook(val book: BookInfo2)

/**
 * Queues the download of a book for the signed-in user (the about screen's Download button).
 * The book's download policy is set to Download, after [Downloader.processRequest] has checked the
 * download limit and the free space, and its track downloads are started; [preview] skips an
 * upcoming book without an error instead of failing ([Downloader.startDownload]). A failure goes
 * to the event bus, where the error view model turns it into its dialog; an [automatic] download's
 * failure is wrapped, so that dialog says the automatic download failed. A download the user starts
 * on a metered network while cellular downloads are off waits in the queue, and the user is told
 * ([checkNetwork]); an automatic one waits quietly.
 */
data class DownloadBookAction(
    val downloadable: DownloadableBook,
    val preview: Boolean,
    val automatic: Boolean,
) : Middleware {
    override suspend fun run(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        productSource: ProductSource,
        database: AppDatabase,
        api: ApiClient,
        koin: Koin,
    ): Any? {
        val userId = getState(null)?.userState?.currentUser?.userId
            ?: throw IllegalStateException("No signed-in user to download for.")
        val bookProductId = BookProductId(downloadable.book.sku)
        val downloader: Downloader = koin.get()
        val transactions: TransactionApi = koin.get()
        try {
            withWriteTransaction(transactions) {
                downloader.processRequest(UserBookId(bookProductId, UserId(userId)))
            }
            withWriteTransaction(transactions) { downloader.handleAction(bookProductId, preview) } // a write: the track list is stored as it loads
            if (!automatic) downloader.checkNetwork(koin.get<ConnectivityMonitor>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            koin.get<EventBus>().postError(if (automatic) WrappedRuntimeException(e) else e)
        }
        return Unit
    }
}
