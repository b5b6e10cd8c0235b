/*
 * Writes noteText for one projected item by calling updateProduct with the item's id, inside
 * withRepository on the list view model's repository.
 */
package app.jobs

import app.billing.sync.updateProduct
import app.billing.sync.withRepository

class SaveItemTask(private val viewModel: BookmarkListViewModel, private val item: BookmarkViewProjection,
    private val noteText: String) {
    suspend fun run() {
        withRepository(viewModel.repository) { updateProduct(viewModel.repository, item.id, noteText) }
    }
}
