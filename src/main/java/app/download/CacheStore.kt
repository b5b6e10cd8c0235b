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

    /** Deletes the downloaded or pending file [id]. */
    suspend fun deleteFile(id: DownloadableFileId)

    /** Keeps the files of the books [skus] and removes the other downloaded files. */
    suspend fun syncFiles(skus: List<BookProductId>)

    /** The current state (downloaded, downloading, not downloaded) of each file in [ids]. */
    suspend fun mapFiles(ids: List<DownloadableFileId>): List<DownloadableFile>
}
