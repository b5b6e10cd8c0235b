package cachesync

// The download event handlers under the names the Koin factories (kotlinx/serialization/n_2.kt 12-15) build them by.
internal typealias CacheTransactionHandler = download.BookDownloader
internal typealias CacheReader = download.DownloadStateHandler
internal typealias CachedRequestHandler = download.PlaylistSyncHandler
internal typealias CacheWriter = download.DownloadRequestHandler
