/*
 * Runs saveRequest for one Id against the manage view model's repository, wrapped in
 * withRepository on that repository.
 */
package app.jobs

import app.billing.sync.saveRequest
import app.billing.sync.withRepository
import bookmarks.Id

class ApplySettingsTask(private val viewModel: BookmarkManageViewModel, private val id: Id) {
    suspend fun run() {
        withRepository(viewModel.repository) { saveRequest(viewModel.repository, id) }
    }
}
