package app.book

/**
 * A book in the user's library with the user's flags: whether it was opened, whether it is
 * finished, its [DownloadPolicy] and the [DownloadState] of its tracks. The fields stay fields
 * for the Java callers.
 */
data class UserBook(
    @JvmField val id: UserBookId,
    @JvmField val wasOpened: Boolean,
    @JvmField val isFinished: Boolean,
    @JvmField val downloadConfiguration: DownloadPolicy,
    @JvmField val downloadState: DownloadState,
)
