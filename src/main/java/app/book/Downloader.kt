package app.book

import app.configuration.Configuration2
import app.coroutine.TransactionApi
import app.download.CacheStore
import app.download.FileSize
import app.error.ResponseException
import app.error.TerminalException
import app.progress.ProgressScope
import app.storage.InsufficientStorageException
import app.track2.FileStorage
import app.user.UserId
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.transaction.readTransaction
import tracking.TrackRequestBuilder

/**
 * Starts and cancels the track downloads of a book, depending on its [DownloadPolicy].
 *
 * @property downloadBook the [FileStorage] holding the track lists and download tasks.
 * @property books the [RequestSource] used to look up books.
 * @property bookTracks the [CacheStore] used for free space and track sizes.
 * @property downloadStatsSource the [DownloadQueue] holding the user's books.
 * @property bookDownloadingSettings the [Configuration2] holding the download limit.
 * @property downloader the [TransactionApi] context the downloads run in.
 * @property scope the [ProgressScope] to run downloads in.
 */
class Downloader(
    val downloadBook: FileStorage,
    val books: RequestSource,
    val bookTracks: CacheStore,
    val downloadStatsSource: DownloadQueue,
    val bookDownloadingSettings: Configuration2,
    val downloader: TransactionApi,
    val scope: ProgressScope,
) {

    /**
     * Start and cancel batches take this lock, so a batch of enqueues and a batch of cancels for
     * the same tracks never interleave. Each batch runs whole, in the order it gets the lock.
     */
    val mutex = Mutex()

    /**
     * If a limit is configured in [bookDownloadingSettings], check that the user
     * has downloaded fewer books than the limit.
     *
     * @param userId the [UserId]
     * @throws [TerminalException] if the limit is reached
     */
    suspend fun checkLimit(userId: UserId) {
        // fast path, no limit
        val limit = bookDownloadingSettings.bookDownloading.numberOfDownloadedBooksLimit ?: return
        // slow path, consult statistics
        val totalCount = downloadStatsSource.source.countBooks(userId)
        // Reaching the limit blocks the download: with a limit of 3 and 3 books downloaded, this
        // throws. A limit of 0 blocks every download.
        if (totalCount >= limit) throw TerminalException()
    }

    /**
     * Look up the book to determine whether download is allowed.
     *
     * @param requestId the [BookProductId]
     * @param preview if true, an upcoming book is skipped without an error
     * @return false if the book is upcoming
     * @throws [ResponseException] if the book is upcoming and [preview] is false
     */
    suspend fun checkResult(
        requestId: BookProductId,
        preview: Boolean
    ): Boolean {
        val book = books.getBookBySku(requestId)
        // With preview set, an upcoming book returns false instead of throwing.
        if (book.isUpcoming() && !preview) {
            throw ResponseException(book)
        }
        return !book.isUpcoming()
    }

    /**
     * Compare the total size of the book's tracks, plus 1 MiB, with the free space on the device.
     *
     * @param requestId the [BookProductId]
     * @throws [InsufficientStorageException] if there is not enough free space
     */
    suspend fun checkSpace(requestId: BookProductId) {
        val tracks = downloadBook.tracks.fetchProductIds(listOf(requestId))
        val available = bookTracks.getAvailableSpace()
        // For example, tracks totalling 50 MiB need more than 51 MiB free. Free space of exactly
        // 51 MiB passes, because the comparison is strict.
        val size = bookTracks.storage.totalSizeOf(tracks) + FileSize(1024L * 1024) // reserve an extra 1 MiB
        if (size.bytes > available.bytes) throw InsufficientStorageException(null)
    }

    /**
     * Get the [UserBook] and set its download policy to [DownloadPolicy.DoNotDownload].
     *
     * @param request the [UserBookId]
     */
    suspend fun updateStatus(request: UserBookId) {
        val book = downloadStatsSource.source.findDownloadStatus(request)
        // Only the policy is stored here; track downloads are not cancelled by this call.
        val updated = book.copy(downloadConfiguration = DownloadPolicy.DoNotDownload)
        downloadStatsSource.execute(updated)
    }

    /**
     * Get the [UserBook] for the [UserBookId].
     * If its [DownloadPolicy] is [DownloadPolicy.Download] do nothing.
     * Otherwise check:
     * - that the user has not reached the download limit
     * - that there's enough available space on the device
     * and then set its download policy to [DownloadPolicy.Download].
     *
     * @param request the [UserBookId]
     */
    suspend fun processRequest(request: UserBookId) {
        val book = downloadStatsSource.source.findDownloadStatus(request)

        // already set to download
        if (book.downloadConfiguration == DownloadPolicy.Download) return

        // consult library policies
        checkLimit(request.userId)
        // Both checks run before the save, so a failed check leaves the stored policy unchanged.
        checkSpace(book.id.bookProductId)

        val updated = book.copy(downloadConfiguration = DownloadPolicy.Download)
        downloadStatsSource.execute(updated)
    }

    /**
     * Check whether download is allowed, get the track list for the [requestId]
     * and enqueue a download for each track.
     *
     * @param requestId the [BookProductId]
     * @param preview passed to [checkResult]
     */
    suspend fun startDownload(
        requestId: BookProductId,
        preview: Boolean
    ) {

        // consult books
        val isUpcoming = !checkResult(requestId, preview)
        if (isUpcoming == true) return

        // The track list is loaded before the launch, so a loading failure reaches the caller
        // rather than the launched job.
        val tracks = downloadBook.loadTrackList(requestId)
        // The function returns before any track is enqueued. A caller only learns that the job was
        // launched, not that the enqueues finished.
        scope.launch {
            mutex.withLock {
                readTransaction(downloader) {
                    tracks.tracks.forEach {
                        downloadBook.downloads.enqueue(it.downloadableFileId, TrackRequestBuilder(it, downloadBook)::invoke)
                    }
                }
            }
        }
    }

    /**
     * Get the track list for the [requestId] and cancel the download of each track.
     *
     * @param requestId the [BookProductId]
     */
    suspend fun launchTask(requestId: BookProductId) {
        val tracks = downloadBook.tracks.fetchItemsWith(requestId)
        // As with starting a download, this returns before any cancel runs.
        scope.launch {
            mutex.withLock {
                readTransaction(downloader) {
                    tracks.tracks.forEach {
                        downloadBook.downloads.cancel(it.downloadableFileId)
                    }
                }
            }
        }
    }

    /**
     * Start or cancel the download, depending on the book's [DownloadPolicy].
     *
     * @param requestId the [BookProductId]
     * @param preview passed to [startDownload]
     */
    suspend fun handleAction(
        requestId: BookProductId,
        preview: Boolean,
    ) {
        val bookProductId = requestId
        val policy = downloadStatsSource.source.resolveDownloadAction(bookProductId)
        when (policy) {
            DownloadPolicy.DoNotDownload -> launchTask(requestId = bookProductId)
            DownloadPolicy.Download -> startDownload(requestId, preview)
        }
    }
}
