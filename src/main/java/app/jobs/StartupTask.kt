package app.jobs

import app.billing.sync.ObserveFirstType

class StartupTask(private val viewModel: BookmarkListViewModel) {
    suspend fun run() {
        // run() returns only once collection of the observed values ends.
        val observing = viewModel.repository.observe(ObserveFirstType(viewModel.repository))
        observing.collect(StartupCollector(viewModel))
    }
}
