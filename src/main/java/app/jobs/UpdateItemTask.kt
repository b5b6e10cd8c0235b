package app.jobs

import app.billing.sync.UpdateProduct

class UpdateItemTask(private val viewModel: BookmarkManageViewModel, private val item: BookmarkViewProjection, private val noteText: String) {
    suspend fun run() {
        // Same mutation as SaveItemTask, but driven from BookmarkManageViewModel.
        viewModel.repository.executeMutating(UpdateProduct(viewModel.repository, item.id, noteText))
    }
}
