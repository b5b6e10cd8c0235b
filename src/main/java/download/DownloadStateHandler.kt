package download

import app.booksource.DomainEvent
import app.booksource.Subscriber
import app.coroutine.TransactionMode
import app.download.CacheStore
import app.settings.LoggedInUserSettingsChangedEvent

internal class DownloadStateHandler(
    private val service: CacheStore
) : Subscriber {

    override val mode = TransactionMode.None
    override val keyType = LoggedInUserSettingsChangedEvent::class

    override suspend fun handle(event: DomainEvent) {
        // Each change to the logged-in user's settings pushes the network type to the download
        // manager.
        with(event as LoggedInUserSettingsChangedEvent) {
            service.downloadManager.setNetworkType(settings.networkType)
        }
    }
}
