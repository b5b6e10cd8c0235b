package app.error2

import app.network.NetworkType

/**
 * Called from CollectStateCoroutine on a false Success value or Metered params.
 */
suspend fun QueryCoroutine(viewModel: ErrorViewModel) {
    viewModel.cache.executeMutating(NetworkType.Any)
}
