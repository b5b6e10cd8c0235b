package app.jobs

import app.billing.sync.SaveRequest
import bookmarks.Id

class ApplySettingsTask(private val viewModel: BookmarkManageViewModel, private val id: Id) {
    suspend fun run() {
        // Goes through executeMutating, unlike SyncTask, which uses plain execute.
        viewModel.repository.executeMutating(SaveRequest(viewModel.repository, id))
    }
}
