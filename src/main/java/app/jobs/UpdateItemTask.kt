/*
 * Updates one item's note through updateProduct, keyed by the projection's id, inside
 * withRepository on the manage view model's repository.
 */
package app.jobs

import app.billing.sync.updateProduct
import app.billing.sync.withRepository

class UpdateItemTask(private val viewModel: BookmarkManageViewModel, private val item: BookmarkViewProjection, private val noteText: String) {
    suspend fun run() {
        withRepository(viewModel.repository) { updateProduct(viewModel.repository, item.id, noteText) }
    }
}
