package download

// The download queue and the file storage under the names the Koin factories (kotlinx/serialization/n_2.kt 4-5) build them by.
typealias DownloadProgressTracker = app.download2.DownloadManager
typealias DownloadStorage = app.cache.FileStorage
// The event the library job posts once the user's Book rows match the server (subscribers re-sync downloads and playlists).
typealias LibraryRefreshedEvent = app.book.UnitEvent
