/*
 * Collects the manage view model's items into a ReloadCollector built on that view model.
 */
package app.jobs

class ReloadTask(private val viewModel: BookmarkManageViewModel) {
    suspend fun run() {
        val download = viewModel.items
        download.collect(ReloadCollector(viewModel))
    }
}
