/*
 * Collects observeFirstType events and stores each converted bookmarkWithTrack in createdBookmark,
 * so every new event overwrites the previous value.
 */
package app.jobs

import app.billing.sync.observeFirstType

class StartupTask(private val viewModel: BookmarkListViewModel) {
    suspend fun run() {
        val observing = observeFirstType(viewModel.repository)
        observing.collect { event -> viewModel.createdBookmark.value = viewModel.converter.toItem(event.bookmarkWithTrack) }
    }
}
