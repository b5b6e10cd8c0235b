package app.download.sync

import app.book.BookDownloadConfigChangedEvent
import app.book.BookProductId
import app.book.DownloadPolicy
import app.book.DownloadState
import app.book.DownloadedState
import app.book.DownloadingState
import app.book.NotDownloadedState
import app.book.UserBook
import app.book.UserBookEvent
import app.book.UserBookId
import app.booksource.EventBus
import app.cash.sqldelight.async.coroutines.awaitAsOne
import app.cash.sqldelight.async.coroutines.awaitAsOneOrNull
import app.cash.sqldelight.coroutines.asFlow
import app.coroutine.SqlDelightTransaction
import app.coroutine.TransactionWrapper
import app.coroutine.WriteTransaction
import app.cash.sqldelight.coroutines.mapToOneNotNull
import app.database.UserBook as UserBookEntity
import app.download.CacheStore
import app.download.DownloadableFile
import app.download.DownloadedFile
import app.download.DownloadingFile
import app.download.NotDownloadedFile
import app.progress.Progress
import app.track2.FileStorage
import app.transaction.currentTransaction
import app.transaction.withReadTransaction
import app.user.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.coroutineContext
import app.coroutine.TransactionStateException

class DownloadRepository(
    private val database: TransactionWrapper,
    private val fileStorage: FileStorage,
    private val remoteClient: CacheStore,
    private val bookApi: BookRepository,
    private val statusNotifier: DownloadableBookSource,
    private val eventBus: EventBus,
    internal val preferences: Preferences,
) {
    /**
     * The count is read in the caller's transaction; outside a SqlDelightTransaction this throws
     * IllegalStateException.
     */
    suspend fun countBooks(userId: UserId): Int =
        requireSqlDelightTransaction().delegate.userBookWalDao().countDownloadForOfflineByUserId(userId.value).awaitAsOne().toInt()

    suspend fun fetchBooks(userId: UserId): List<UserBook> {
        val productIds = bookApi.getUserSkus(userId)
        // Each sku costs a separate row lookup, and skus with no stored row come back with
        // findDownloadStatus's default book.
        return productIds.map { UserBookId(it, userId) }.map { findDownloadStatus(it) }
    }

    suspend fun resolveDownloadAction(productId: BookProductId): DownloadPolicy {
        val shouldDownload = requireSqlDelightTransaction().delegate.userBookWalDao().findDownloadForOfflineBySku(productId.value)
            .awaitAsOneOrNull()
        // A missing row (null) and a stored false both give DoNotDownload.
        return if (shouldDownload == true) DownloadPolicy.Download else DownloadPolicy.DoNotDownload
    }

    suspend fun startDownload(
        productId: BookProductId,
        policy: DownloadPolicy,
    ): DownloadState {
        // Only the Download policy looks at files, so a book set to DoNotDownload always reports
        // NotDownloadedState, even if its files are on disk.
        if (policy != DownloadPolicy.Download) return NotDownloadedState.INSTANCE
        // The product's tracks are mapped to file states by remoteClient, and computeProgress
        // reduces them to a single state.
        val files = fileStorage.tracks.fetchProductIds(listOf(productId)).let { remoteClient.mapFiles(it) }
        return computeProgress(files)
    }

    suspend fun findDownloadStatus(userBookId: UserBookId): UserBook {
        val row = requireSqlDelightTransaction().delegate.userBookWalDao().createQuery(userBookId.userId.value, userBookId.bookProductId.value)
            .awaitAsOneOrNull()
        // With no row, the book is reported as not opened, not finished, DoNotDownload and not
        // downloaded.
        return row?.let { refreshBook(it) }
            ?: UserBook(userBookId, false, false, DownloadPolicy.DoNotDownload, NotDownloadedState.INSTANCE)
    }

    /**
     * Emits only while the row exists, when the row changes or a file's download changes, and only
     * a changed user book. Download state is recomputed on each emission.
     */
    fun observeDownloadStatus(userBookId: UserBookId): Flow<UserBook> =
        database.executor.database.userBookWalDao().createQuery(userBookId.userId.value, userBookId.bookProductId.value)
            .asFlow()
            .mapToOneNotNull(kotlinx.coroutines.Dispatchers.IO)
            .distinctUntilChanged()
            // A file's download queued, progressing or landed (DownloadStateChangedEvent) recomputes the state too.
            .combine(eventBus.events.filterIsInstance<app.download.DownloadStateChangedEvent>().onStart<Any> { emit(Unit) }) { row, _ -> row }
            .map { withReadTransaction(database.transactions) { refreshBook(it) } }
            .distinctUntilChanged()

    suspend fun updateDownload(userBook: UserBook) {
        val oldState = findDownloadStatus(userBook.id)
        // The notifier is only called when the finished flag flips; applyDownloadChange then reads
        // the stored state again for its own checks.
        if (oldState.isFinished != userBook.isFinished) {
            statusNotifier.startDownload(userBook)
        }
        applyDownloadChange(userBook)
    }

    suspend fun syncDownloads(userId: UserId, downloads: List<UserBook>) {
        // Only entries whose id is among the user's skus are written, and unknown ids are silently
        // dropped.
        val current = fetchBooks(userId).associateBy { it.id }
        downloads.forEach { download ->
            val book = current[download.id]?.copy(isFinished = download.isFinished)
            if (book != null) {
                applyDownloadChange(book)
            }
        }
    }

    private suspend fun applyDownloadChange(userBook: UserBook) {
        val oldState = findDownloadStatus(userBook.id)
        val transaction = currentTransaction(coroutineContext) as? WriteTransaction ?: throw TransactionStateException(6)
        // The transaction is marked as having writes before the insert is issued.
        transaction.hasWrites = true
        transaction.delegate.userBookWalDao().insertUserBook(
            userBook.id.userId.value,
            userBook.id.bookProductId.value,
            userBook.wasOpened,
            userBook.downloadConfiguration == DownloadPolicy.Download,
            userBook.isFinished,
        )
        // On a finished-flag change, UserBookEvent is posted only when the book becomes finished,
        // but the cache-clear hook is queued in both directions.
        if (oldState.isFinished != userBook.isFinished) {
            if (userBook.isFinished) {
                eventBus.postEvent(UserBookEvent(userBook.id))
            }
            // Runs once the surrounding transaction has finished.
            (currentTransaction(coroutineContext) as SqlDelightTransaction).afterHooks.add(CacheClearAction(this)::clearCache)
        }
        // The configuration event carries only the product id, not the user.
        if (oldState.downloadConfiguration != userBook.downloadConfiguration) {
            eventBus.postEvent(BookDownloadConfigChangedEvent(userBook.id.bookProductId))
        }
    }

    private suspend fun requireSqlDelightTransaction(): SqlDelightTransaction =
        currentTransaction(coroutineContext) as? SqlDelightTransaction
            ?: throw IllegalStateException("Transaction is not a SqlDelightTransaction.")

    private suspend fun refreshBook(row: UserBookEntity): UserBook {
        val itemFacts = row.toDownloadItem()
        return itemFacts.copy(
            downloadState = startDownload(itemFacts.id.bookProductId, itemFacts.downloadConfiguration),
        )
    }

    companion object {
        /**
         * Example: a 100-byte DownloadedFile plus a 300-byte DownloadingFile at 50 gives 100 + 150
         * = 250 of 400 bytes, which is 62.5 and is truncated to 62.
         */
        fun computeProgress(files: List<DownloadableFile>): DownloadState {
            // An empty file list counts as fully downloaded.
            if (files.isEmpty() || files.all { it is DownloadedFile }) {
                return DownloadedState.INSTANCE
            }
            val totalBytes = files.sumOf { it.size.bytes }
            val downloadedBytes = files.fold(0L) { total, file ->
                total + when (file) {
                    is DownloadedFile -> file.size.bytes
                    is DownloadingFile -> (file.progress.value / 100.0 * file.size.bytes.toDouble()).toLong()
                    else -> 0L
                }
            }
            // The coerceAtMost clamps an overshoot above 100 to the total. If totalBytes is 0, the
            // division gives NaN and toInt turns it into 0.
            val progress = (downloadedBytes.coerceAtMost(totalBytes).toDouble() / totalBytes * 100).toInt().coerceIn(0, 100)
            return DownloadingState(Progress(progress))
        }

        /**
         * The stored downloadForOffline flag maps to Download or DoNotDownload, and the download
         * state starts as not downloaded.
         */
        fun UserBookEntity.toDownloadItem(): UserBook =
            UserBook(
                id = UserBookId(BookProductId(sku), UserId(userId)),
                wasOpened = wasOpened,
                isFinished = isFinished,
                downloadConfiguration = if (downloadForOffline) DownloadPolicy.Download else DownloadPolicy.DoNotDownload,
                downloadState = NotDownloadedState.INSTANCE,
            )
    }
}
