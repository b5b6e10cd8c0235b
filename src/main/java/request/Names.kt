package request

/** The Koin factories (kotlinx/serialization/n_2.kt) resolve the download queue (SyncManager) under this name. */
typealias QueryState = app.book.DownloadQueue
