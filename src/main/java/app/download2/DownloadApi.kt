package app.download2

import app.download.DownloadableFileId
import app.download.FilePath
import app.download.FileSize
import app.network.NetworkType
import app.network.SimpleRequestData
import app.progress.Progress

/**
 * The download queue as the rest of the app sees it: file downloads handed to WorkManager, their
 * progress, and the network type they may run over. [DownloadManager] implements it.
 */
interface DownloadApi {
    /** Cancels pending work that is no longer tracked. */
    suspend fun cleanupFinishedWork()

    /** Queues the download of the file [id] described by [request]. */
    suspend fun enqueue(id: DownloadableFileId, request: DownloadRequest)

    /** Queues the download of [request] for the file [id] into [outputPath], under the queue's lock. */
    suspend fun download(id: DownloadableFileId, request: SimpleRequestData, outputPath: FilePath)

    /** Stops tracking the download of the file [id] and cancels its pending work. */
    suspend fun cancel(id: DownloadableFileId)

    /** The network type new downloads are constrained to. */
    suspend fun getNetworkType(): NetworkType

    /** The progress of the tracked download of [id], or null if none is tracked. */
    suspend fun getProgress(id: DownloadableFileId): Progress?

    /** The sum of the sizes of all tracked downloads. */
    suspend fun getTotalSize(): FileSize

    /** Enqueues the pending work again, e.g. after the network type changed. */
    suspend fun processPendingWork()

    /** Runs [callback] once the current write transaction has finished. */
    suspend fun registerCallback(callback: (DownloadApi) -> Unit)

    /** Sets the network type and re-enqueues the pending work under it. */
    suspend fun setNetworkType(type: NetworkType)
}
