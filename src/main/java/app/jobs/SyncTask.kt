package app.jobs

import app.billing.sync.PublishResult
import bookmarks.Id

class SyncTask(private val viewModel: BookmarkManageViewModel, private val id: Id) {
    suspend fun run() {
        // Uses execute rather than executeMutating, unlike the other id-based tasks.
        viewModel.repository.execute(PublishResult(viewModel.repository, id))
    }
}
