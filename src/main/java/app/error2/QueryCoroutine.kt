package app.error2

import app.network.NetworkType
import app.request.executeMutating

/**
 * Called from the metered-connection dialog's action (EnableOverMeteredAction).
 */
suspend fun QueryCoroutine(viewModel: ErrorViewModel) {
    viewModel.cache.executeMutating(NetworkType.Any)
}
