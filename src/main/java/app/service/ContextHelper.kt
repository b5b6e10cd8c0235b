package app.service

import app.playback2.PlayTime
import app.playback2.TimeFormat
import kotlin.time.Duration

/**
 * Static helpers the shrinker merged under one name. The track list formats a track's play time
 * (or what is left of it) as h:mm:ss for display and in words for the screen reader.
 */
object ContextHelper {
    @JvmStatic
    fun formatPlayTime(playTime: Duration): String =
        PlayTime(playTime.inWholeMilliseconds).format(TimeFormat.HHMMSS)

    @JvmStatic
    fun formatPlayTimeForScreenReader(playTime: Duration): String =
        PlayTime(playTime.inWholeMilliseconds).format(TimeFormat.HOUR_MINUTE_SECOND_LONG_FORM)
}
