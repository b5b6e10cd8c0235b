package format

import kotlin.time.Duration

/**
 * A countdown label for the sleep timer: "M:SS" under an hour ("29:59"), "H:MM:SS" from one hour
 * on. Negative durations show as 0:00.
 */
fun formatDuration(duration: Duration): String {
    val totalSeconds = duration.inWholeSeconds.coerceAtLeast(0L)
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        "%d:%02d:%02d".format(hours, minutes, seconds)
    } else {
        "%d:%02d".format(minutes, seconds)
    }
}
