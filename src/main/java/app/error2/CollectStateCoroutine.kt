package app.error2

import app.network.NetworkType
import app.state2.State

suspend fun CollectStateCoroutine(viewModel: ErrorViewModel) {
    // Suspends while the flow emits; each Failure is passed to handleError.
    viewModel.api.observe().collect {
        when (it) {
            is State.Success -> {
                // Queries on a false value, or on a true value while params are Metered.
                if (!it.value || viewModel.cache.currentParams() == NetworkType.Metered) QueryCoroutine(viewModel)
            }
            is State.Loading -> Unit
            is State.Failure -> viewModel.handleError(it.t)
        }
    }
}
