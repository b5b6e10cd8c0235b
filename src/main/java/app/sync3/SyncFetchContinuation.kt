/*
 * Loads a user's downloads from the manager's book list loader.
 */
package app.sync3

import app.user.UserId

class SyncFetchContinuation(
    private val manager: SyncManager,
) {
    suspend operator fun invoke(userId: UserId) =
        manager.cache.fetchDownloads(userId)
}
