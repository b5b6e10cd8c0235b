package app.jobs

import app.billing.sync.UpdateProduct

class SaveItemTask(private val viewModel: BookmarkListViewModel, private val item: BookmarkViewProjection,
    private val noteText: String) {
    suspend fun run() {
        // Only the item's id and the note text reach the mutation.
        viewModel.repository.executeMutating(UpdateProduct(viewModel.repository, item.id, noteText))
    }
}
