package app.download.feature

/** The review lambdas of this package name their owner, the DownloadFeature use case, BookApi. */
typealias BookApi = DownloadFeature
