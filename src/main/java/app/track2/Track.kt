package app.track2

import app.download.DownloadableFileId
import kotlin.time.Duration
import kotlinx.datetime.Instant

/**
 * One track of a book as stored (the Track table) and fetched (the track list): [playTime] is its
 * length; [license] and [lastTimeSynced] may be null. Track.java is its compiled form.
 */
data class Track(
    @JvmField val trackId: TrackId,
    @JvmField val userFacingName: UserFacingName,
    @get:JvmName("getPlayTime") val playTime: Duration,
    @JvmField val license: License?,
    @JvmField val sortOrderAsc: Int,
    @JvmField val lastTimeSynced: Instant?,
    @JvmField val downloadableFileId: DownloadableFileId,
)
