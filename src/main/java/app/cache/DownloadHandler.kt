package app.cache

import android.os.StatFs
import app.booksource.EventBus
import app.coroutine.TransactionApi
import app.download.CacheStore
import app.download.DownloadableFile
import app.download.DownloadableFileId
import app.download.DownloadedFile
import app.download.FilePath
import app.download.FileSize
import app.download.NotDownloadedFile
import app.download2.DownloadApi
import app.downloadstate.DownloadStateStore
import app.http.HttpClient
import app.network.SimpleRequestData
import app.progress.ProgressScope

/**
 * The downloaded-file store ([CacheStore]): the state of each track file (downloaded under
 * [DownloadablePaths.downloadedPath], downloading in the [downloadManager] queue, or not downloaded),
 * the free space for downloads, and the queueing, verifying and deleting of files.
 *
 * The record reads need a transaction in the coroutine context, as the stores they use do.
 * [client] is what Koin hands it; the transfers themselves run in the download worker.
 */
class DownloadHandler(
    override val storage: DownloadStateStore,
    override val downloadManager: DownloadApi,
    private val pathResolver: PathResolver,
    override val fileSyncer: CacheManager,
    val dao: RefCountedCache,
    client: HttpClient,
    val database: TransactionApi,
    private val scope: ProgressScope,
    private val eventBus: EventBus,
) : CacheStore {

    private val files get() = pathResolver as FileStorage

    /** The free bytes under filesDir less the bytes the queued downloads still need. */
    override suspend fun getAvailableSpace(): FileSize {
        val pending = downloadManager.getTotalSize()
        val free = StatFs(files.context.filesDir.absolutePath).availableBytes
        return FileSize((free - pending.bytes).coerceAtLeast(0L))
    }

    /** The files under the downloaded directory that have a record, e.g. for re-verification at start. */
    override suspend fun getDownloadedFiles(): List<DownloadedFile> {
        val ids = files.list(DownloadablePaths.downloadedDir).mapNotNull { parseFileId(it as FilePath) }
        return storage.findFilesByIds(ids).map { DownloadedFile(it.id, it.size, it.hash, DownloadablePaths.downloadedPath(it.id)) }
    }

    /**
     * Stops the download of [id] and removes its files: the not-verified one at once, the
     * downloaded one at once or, while it is being played, on its last release.
     */
    override suspend fun deleteFile(id: DownloadableFileId) {
        downloadManager.cancel(id)
        fileSyncer.cancelJob(id)
        files.lock.withLock(id) {
            files.delete2(DownloadablePaths.notVerifiedPath(id))
        }
        dao.acquire(id)
    }

    /** Keeps the downloaded files [ids] (the tracks of the offline books) and deletes the others. */
    override suspend fun syncFiles(ids: List<DownloadableFileId>) {
        val keep = ids.toHashSet()
        for (path in files.list(DownloadablePaths.downloadedDir)) {
            val id = parseFileId(path as FilePath) ?: continue
            if (id !in keep) deleteFile(id)
        }
    }

    override suspend fun mapFiles(ids: List<DownloadableFileId>): List<DownloadableFile> =
        storage.findFilesByIds(ids).map { updateFileStatus(it) }

    /** A finished download of [id]: its record goes to the syncer, which verifies the file and moves it into place. */
    override suspend fun processFile(id: DownloadableFileId) {
        val file = storage.findFileById(id) ?: return
        fileSyncer.prefetch(file)
    }

    /**
     * Queues the download of the file [id] unless it is downloaded or downloading already;
     * [request] builds the request from the file's record. The worker writes to the
     * not-verified path, from where [processFile] moves it once verified.
     */
    suspend fun enqueue(id: DownloadableFileId, request: suspend (NotDownloadedFile) -> SimpleRequestData) {
        val file = storage.getFileById(id)
        if (updateFileStatus(file) !is NotDownloadedFile) return
        downloadManager.download(id, request(file), DownloadablePaths.notVerifiedPath(id))
    }

    /**
     * Stops the download of [id] and removes its file (a book no longer set to download: Remove
     * Download, log out, a finished book with auto-delete on), as the next [syncFiles] would.
     */
    suspend fun cancel(id: DownloadableFileId) {
        deleteFile(id)
    }

    /** The state of one recorded file: downloaded if its file is in place, downloading while queued. */
    private suspend fun updateFileStatus(file: NotDownloadedFile): DownloadableFile {
        val downloaded = DownloadablePaths.downloadedPath(file.id)
        if (files.exists2(downloaded)) return DownloadedFile(file.id, file.size, file.hash, downloaded)
        val progress = downloadManager.getProgress(file.id) ?: return file
        return file.startDownloading(progress)
    }

    /** The id a file under the download directories is named by, or null for any other name. */
    private fun parseFileId(path: FilePath): DownloadableFileId? =
        path.segment.toLongOrNull()?.let { DownloadableFileId(it) }
}
