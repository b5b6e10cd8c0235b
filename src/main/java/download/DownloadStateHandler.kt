/*
 * Reacts to a change in the logged-in user's settings by passing the allowed network type for
 * downloading on to the download manager, with no transaction mode.
 */
package download

import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.TransactionMode
import app.download.CacheStore
import app.settings.LoggedInUserSettingsChangedEvent

internal class DownloadStateHandler(
    private val service: CacheStore
) : Subscriber {

    override val dispatchMode = TransactionMode.None
    override val eventType = LoggedInUserSettingsChangedEvent::class

    override suspend fun onEvent(event: DomainEvent) {
        with(event as LoggedInUserSettingsChangedEvent) {
            service.downloadManager.setNetworkType(settings.allowedNetworkTypeForDownloading)
        }
    }
}
