package app.request

import app.network.NetworkType
import app.settings.UserSettings
import app.usecase.UseCase

/**
 * Sets the network type the signed-in user's downloads may use ([type]), as a mutating use case:
 * the user's settings ([RequestWithParams.request]) are rewritten for the session's user
 * ([RequestWithParams.params]); the other settings keep their values.
 */
suspend fun RequestWithParams.executeMutating(type: NetworkType) {
    UseCase.executeMutating(this) {
        params.execute { state ->
            request.updateRequest(state.token.id) {
                UserSettings(
                    it.id,
                    it.isBookmarkCreatedAtSortAsc,
                    type,
                    it.deleteDownloadedBookAfterItIsFinished,
                    it.automaticallyStartBookDownloading,
                )
            }
        }
    }
}
