package library

import app.analytics.sync.LoadDataContinuation
import app.analytics.sync.Middleware
import app.book.BookProductId
import app.book.Downloader
import app.book.UserBook
import app.book.UserBookId
import app.booksource.EventBus
import app.coroutine.TransactionApi
import app.database.AppDatabase
import app.http.ApiClient
import app.library.LibraryLoader
import app.state2.AppState
import app.transaction.withWriteTransaction
import app.user.UserId
import kotlinx.coroutines.CancellationException
import org.koin.core.Koin
import products.ProductSource

/**
 * Marks the signed-in user's books [skus] finished or unfinished ([finished]), from a library
 * card's menu. Each user book is stored with the new flag through the download queue, which also
 * queues the change for the server; the library is then reloaded from the database with its
 * current filters. A failure goes to the event bus (the error dialogs).
 */
data class MarkBooksFinished(val skus: Set<String>, val finished: Boolean) : Middleware {
    override suspend fun run(
        getState: suspend (Any?) -> AppState?,
        dispatch: LoadDataContinuation,
        productSource: ProductSource,
        database: AppDatabase,
        api: ApiClient,
        koin: Koin,
    ): Any? {
        val state = getState(null) ?: throw IllegalStateException("The store has no state yet.")
        val userId = state.userState.currentUser?.userId
            ?: throw IllegalStateException("No signed-in user to mark books for.")
        if (updateUserBooks(koin, userId, skus) { it.copy(isFinished = finished) }) {
            dispatch(LibraryLoader(state.userLibrary.lastFilterConfig))
        }
        return Unit
    }
}

/**
 * Stores the user's books [skus] as [change] makes them, in one write transaction, through the
 * download queue (which also queues each change for the server). A failure goes to the event bus
 * (the error dialogs) and gives false.
 */
suspend fun updateUserBooks(koin: Koin, userId: String, skus: Set<String>, change: (UserBook) -> UserBook): Boolean {
    val downloader: Downloader = koin.get()
    val transactions: TransactionApi = koin.get()
    try {
        withWriteTransaction(transactions) {
            skus.forEach { sku ->
                val userBookId = UserBookId(BookProductId(sku), UserId(userId))
                val userBook = downloader.downloadStatsSource.source.findDownloadStatus(userBookId)
                downloader.downloadStatsSource.execute(change(userBook))
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        koin.get<EventBus>().postError(e)
        return false
    }
    return true
}
