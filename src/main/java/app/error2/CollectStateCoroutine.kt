package app.error2

import app.booksource.ErrorEvent
import kotlinx.coroutines.flow.filterIsInstance

suspend fun CollectStateCoroutine(viewModel: ErrorViewModel) {
    // Suspends while the flow emits; each failure posted on the event bus is passed to handleError.
    viewModel.api.dataStore.events.filterIsInstance<ErrorEvent>().collect {
        viewModel.handleError(it.error)
    }
}
