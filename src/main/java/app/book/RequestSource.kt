package app.book

import app.download.DownloadableFileId
import app.user.UserId

/**
 * Looks up the books stored for the user (BookRepository holds them in the database). Every call
 * must run inside a database transaction.
 */
interface RequestSource {
    /** Whether a book with [productId] is stored for [userId]. */
    suspend fun hasBookForUser(productId: BookProductId, userId: UserId): Boolean

    /** The skus of the books stored for [userId]. */
    suspend fun getUserSkus(userId: UserId): Set<BookProductId>

    /** The stored book with [bookProductId]; throws NoSuchElementException if there is none. */
    suspend fun getBookBySku(bookProductId: BookProductId): BookProduct

    /** The track files of the books kept for offline listening (downloadForOffline). */
    suspend fun getOfflineSkus(): List<DownloadableFileId>
}
