package app.jobs

import app.billing.sync.SaveAll
import bookmarks.Id

class RemoveAllTask(private val viewModel: BookmarkManageViewModel, private val keys: Set<Id>) {
    suspend fun run() {
        // An empty key set is still passed on as one SaveAll call.
        viewModel.repository.executeMutating(SaveAll(viewModel.repository, keys))
    }
}
