/*
 * Fetches the bookmark commands for one book product and user from the repository's resolver.
 */
package app.sync4

import app.book.BookProductId
import app.bookmark2.BookmarkCommand
import app.user.UserId

internal suspend fun SyncRepository.writeEntry(key: BookProductId, entry: UserId): List<BookmarkCommand> =
    resolver.fetchBookmarks(key, entry)
