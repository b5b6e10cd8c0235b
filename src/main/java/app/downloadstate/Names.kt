package app.downloadstate

/** The stored file records (ids, sizes, hashes) DownloadHandler keeps the download state of. */
typealias DownloadStateStore = app.downloads.DownloadRepository
