/*
 * Transaction body that returns the sync source's result when executed with the current user's id.
 */
package app.billing

import app.coroutine.TransactionScope
import app.sync3.SyncManager

class BillingClientFlow(private val downloadManager: DownloadManager) :
    suspend (TransactionScope) -> Any? {

    override suspend operator fun invoke(scope: TransactionScope): Any? {
        val user = downloadManager.pathResolver.getCurrentUser()
        // The cast throws ClassCastException when the scheduler is not a SyncManager.
        return (downloadManager.scheduler as SyncManager).source.execute(user.id)
    }
}
