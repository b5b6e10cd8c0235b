/*
 * Holds one now-playing snapshot and derives track and whole-book progress from it, where the book
 * position is the time before this track plus the position within it.
 */
package com.dorvevia.ui.viewmodel

import app.library.state.LoadStatus
import app.playback2.PlayTime
import app.track2.TrackId
import image.ImageUrl
import playback.BookGlobalProgress

data class NowPlayingMeta(
    val image: ImageUrl?,
    val trackDuration: PlayTime,
    val playPosition: PlayTime,
    val trackInfo: String,
    val bookDuration: PlayTime,
    val timeToThisTrack: PlayTime,
    val loadingState: LoadStatus,
    val trackId: TrackId
) {
    fun trackProgress(): Float {
        return (playPosition / trackDuration).toFloat()
    }

    fun trackTimeRemaining(): PlayTime {
        return trackDuration - playPosition
    }

    private fun bookProgressPercentage() = (timeToThisTrack + playPosition) / bookDuration

    /**
     * Example: timeToThisTrack 60 min, playPosition 5 min and bookDuration 130 min give position
     * 65 min, progress 65/130 = 0.5 and 65 min remaining.
     */
    val globalPlayProgress: BookGlobalProgress get() {
        val playPositionMilliseconds: PlayTime = timeToThisTrack + playPosition
        val progressPercent = bookProgressPercentage()
        val bookRemaining: PlayTime = bookDuration - playPositionMilliseconds
        return BookGlobalProgress(progressPercent, playPositionMilliseconds, bookRemaining)
    }
}
