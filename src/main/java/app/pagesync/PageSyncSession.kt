/*
 * Runs one source's download under the transaction its mode requires and wraps any
 * non-cancellation failure in a use-case error naming the source's class.
 */
package app.pagesync

import app.service.currentExceptionContext as currentExceptionHandler
import download.BookDownloader
import app.coroutine.TransactionMode
import app.error5.ExceptionHandlerContext
import app.transaction.withReadTransaction
import app.transaction.withWriteTransaction
import app.usecase.UseCaseFailedException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class PageSyncSession(
    private val state: PageSyncState,
    private val source: PageSource,
) {
    suspend fun run() {
        // This one error object goes to the handler context and is thrown below with its cause.
        val error = UseCaseFailedException(2, source::class)
        try {
            withContext(ExceptionHandlerContext(currentExceptionHandler(coroutineContext), error)) {
                // A source that isn't a BookDownloader fails here and is wrapped by the catch.
                val downloader = source as BookDownloader
                when (downloader.mode) {
                    TransactionMode.None -> downloader.downloadAll()
                    TransactionMode.ReadOnly -> withReadTransaction(state.dispatcher) { downloader.downloadAll() }
                    TransactionMode.ReadWrite -> withWriteTransaction(state.dispatcher) { downloader.downloadAll() }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown unwrapped so cancellation still propagates as cancellation.
            throw e
        } catch (e: Throwable) {
            error.cause = e
            throw error
        }
    }
}
