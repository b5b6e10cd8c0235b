package app.events

import app.booksource.DomainEvent
import app.download.DownloadableFile
import app.download.FileHash
import app.download.FileSize

/**
 * Posted by the download cache when a downloaded file's SHA-256 is not the hash the file should
 * have; the file has been deleted. size is null when the file was empty or already gone.
 */
data class HashMismatchEvent(
    val file: DownloadableFile,
    val actualHash: FileHash,
    val size: FileSize?,
) : DomainEvent
