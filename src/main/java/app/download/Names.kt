package app.download

/** The download cache names a file's content hash DownloadHash. */
typealias DownloadHash = FileHash
