package app.track

/** The download state of a book's track list as the track screen shows it (none, some in progress, all downloaded). */
enum class TrackDownloadState { NotDownloaded, DownloadingInProgress, Downloaded }
