/*
 * Stores a bookmark command by handing it straight to handleEvent.
 */
package app.sync4

import app.bookmark2.BookmarkCommand

internal suspend fun SyncRepository.storeCall(request: BookmarkCommand) {
    handleEvent(request)
}
