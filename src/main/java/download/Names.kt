package download

// The download queue and the file storage under the names the Koin factories (kotlinx/serialization/n_2.kt 4-5) build them by.
typealias DownloadProgressTracker = app.download2.DownloadManager
typealias DownloadStorage = app.cache.FileStorage
