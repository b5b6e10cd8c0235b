package app.sync4

import app.book.BookProductId
import app.user.UserId

/**
 * Delegates to resolver.fetchBookmarks with the product key first and the user second.
 */
internal suspend fun SyncRepository.writeEntry(key: BookProductId, entry: UserId): Any? =
    resolver.fetchBookmarks(key, entry)
