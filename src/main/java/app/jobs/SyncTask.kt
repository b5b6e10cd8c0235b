/*
 * Calls publishResult for one Id inside a read transaction opened on the repository's
 * transactionApi.
 */
package app.jobs

import app.billing.sync.publishResult
import app.transaction.readTransaction
import bookmarks.Id

class SyncTask(private val viewModel: BookmarkManageViewModel, private val id: Id) {
    suspend fun run() {
        readTransaction(viewModel.repository.transactionApi) { publishResult(viewModel.repository, id) }
    }
}
