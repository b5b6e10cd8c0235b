package app.download

import app.book.BookProductId
import app.cache.CacheManager
import app.download2.DownloadApi

/**
 * The downloaded-file store: which track files are downloaded, downloading or not yet
 * downloaded, the free space for them, and the download queue they go through. DownloadHandler
 * implements it.
 */
interface CacheStore {
    /** The stored file records (ids, sizes, hashes). */
    val storage: app.downloads.DownloadRepository

    /** The queue the downloads are handed to. */
    val downloadManager: DownloadApi

    /** Verifies finished downloads and moves them into place. */
    val fileSyncer: CacheManager

    /** The free space for downloads. */
    suspend fun getAvailableSpace(): FileSize

    /** The files that are downloaded. */
    suspend fun getDownloadedFiles(): List<DownloadedFile>

    /** Verifies the finished download of the file [id] and moves it into place. */
    suspend fun processFile(id: DownloadableFileId)

    /** Deletes the downloaded or pending file [id]. */
    suspend fun deleteFile(id: DownloadableFileId)

    /** Keeps the downloaded files [ids] (those of the offline books) and removes the others. */
    suspend fun syncFiles(ids: List<DownloadableFileId>)

    /** The current state (downloaded, downloading, not downloaded) of each file in [ids]. */
    suspend fun mapFiles(ids: List<DownloadableFileId>): List<DownloadableFile>
}
