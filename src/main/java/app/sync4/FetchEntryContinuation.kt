/*
 * Returns the user's book product ids as held in the repository settings.
 */
package app.sync4

import app.book.BookProductId
import app.user.UserId

internal suspend fun SyncRepository.fetchEntry(entry: UserId): Set<BookProductId> =
    settings.getUserSkus(entry)
