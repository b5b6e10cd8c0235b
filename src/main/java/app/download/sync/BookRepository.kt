/*
 * Reads book data from the SQLDelight database held by the current coroutine's transaction
 * context, so each suspend method must run inside a transaction whose context is TransactionHooks.
 * getOfflineSkus combines those rows with the lazily resolved FileStorage. observeBookBySku
 * instead reads through the transacter's executor and keeps emitting as rows change. Every read
 * turns rows into Book through the private toBook mapper.
 */
package app.download.sync

import app.book.Book
import app.book.BookName
import app.book.BookProductId
import app.book.BookSource
import app.coroutine.TransactionHooks
import app.coroutine.TransactionWrapper
import app.coroutine.transactionContext
import app.cash.sqldelight.async.coroutines.awaitAsList
import app.database.Book as BookAndPurchasedBook
import app.download.DownloadableFileId
import app.track2.FileStorage
import app.user.UserId
import kotlinx.datetime.Instant
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlin.coroutines.coroutineContext

class BookRepository(
    private val transacter: TransactionWrapper,
    private val downloadStoreLazy: Lazy<FileStorage>,
) : BookSource {

    override suspend fun getOfflineSkus(): List<DownloadableFileId> {
        // With no transaction context, or one that is not TransactionHooks, error throws
        // IllegalStateException; each suspend method here opens with this same guard.
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        // Reads the skus of rows flagged for offline download and wraps each one in a
        // BookProductId.
        val skus = hooks.database
            .baseDao()
            .findAllDistinctSkusByDownloadForOfflineIsTrue()
            .awaitAsList()
            .map { BookProductId(it) }
        // The Lazy creates FileStorage on first access here, so the storage is resolved only once
        // offline skus are actually requested.
        val downloadStorage = this.downloadStoreLazy.value
        return downloadStorage.tracks.fetchProductIds(skus)
    }

    override suspend fun hasBookForUser(productId: BookProductId, userId: UserId): Boolean {
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        val value = hooks.database
            .bookDao()
            .existsBySkuAndUserId(sku = productId.sku, userId = userId.value)
            .awaitAsList()
        // Rows are only checked for emptiness, so any returned row counts as the user holding the
        // book.
        return value.isNotEmpty()
    }

    override suspend fun getUserSkus(
        userId: UserId
    ): Set<BookProductId> {
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")
        // Turning the list into a Set drops duplicate skus when several of the user's rows share
        // one.
        return hooks.database
            .bookDao()
            .getAllBooksByUserId(userId = userId.value)
            .awaitAsList()
            .map { BookProductId(it.sku) }
            .toSet()
    }

    override suspend fun getBookBySku(bookProductId: BookProductId): Book {
        val hooks = coroutineContext.transactionContext as? TransactionHooks
            ?: error("Transaction is not a SqlDelightTransaction.")

        // Only the first matching row is used; an empty result throws NoSuchElementException
        // rather than returning null.
        return hooks
            .database
            .bookDao()
            .fetchBySku(productId = bookProductId.sku)
            .awaitAsList()
            .firstOrNull()?.toBook()
            ?: throw NoSuchElementException("Book with Sku ${bookProductId.sku} not found.")
    }

    /**
     * The stored book with [bookProductId] as getBookBySku reads it, again whenever its rows change;
     * nothing is emitted while no row holds it. Queried outside any transaction.
     */
    fun observeBookBySku(bookProductId: BookProductId): Flow<Book> =
        transacter.executor.database
            .bookDao()
            .fetchBySku(productId = bookProductId.sku)
            .asFlow()
            .mapToList(Dispatchers.IO)
            .mapNotNull { it.firstOrNull()?.toBook() }
            .distinctUntilChanged()


    companion object {
        // A null releaseDate stays null; otherwise its unixMillisLong becomes an Instant, so 1000
        // gives one second after the Unix epoch.
        private fun BookAndPurchasedBook.toBook(
        ): Book {
            return Book(
                BookProductId(sku),
                BookName(
                    title
                ),
                releaseDate?.let {
                    Instant.fromEpochMilliseconds(it.unixMillisLong)
                },
            )
        }
    }
}
