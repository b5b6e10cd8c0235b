/*
 * Passes the whole set of Id keys to saveAll on the repository, inside withRepository on that
 * repository.
 */
package app.jobs

import app.billing.sync.saveAll
import app.billing.sync.withRepository
import bookmarks.Id

class RemoveAllTask(private val viewModel: BookmarkManageViewModel, private val keys: Set<Id>) {
    suspend fun run() {
        withRepository(viewModel.repository) { saveAll(viewModel.repository, keys) }
    }
}
