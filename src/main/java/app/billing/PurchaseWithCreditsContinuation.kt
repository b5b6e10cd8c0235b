/*
 * Runs the sync manager's source for the session event's user and returns its result tracker.
 */
package app.billing

import app.auth.SessionState

internal class PurchaseWithCreditsContinuation(private val repo: BookStoreRepository) {
    suspend operator fun invoke(event: SessionState): ResultTracker {
        val manager = repo.userStore as SyncManager
        val userId = event.user().userId
        return manager.source.execute(userId)
    }
}
