package playback

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.StateFlow

/**
 * The player as the media session (and the notification's skip back) drives it: rewind and
 * fast-forward move by the user's skip time, which PlaybackController keeps from the user's
 * settings ([skipTime], its bufferTimeout), read at each skip. The ExoPlayer itself is built with
 * fixed 30 s increments (ServiceInitializer) and cannot change them later.
 */
class SkipTimePlayer(player: Player, private val skipTime: StateFlow<Long>) : ForwardingPlayer(player) {
    override fun getSeekBackIncrement(): Long = skipTime.value

    override fun getSeekForwardIncrement(): Long = skipTime.value

    override fun seekBack() = seekBy(-skipTime.value)

    override fun seekForward() = seekBy(skipTime.value)

    /** Within the current item, between 0 and its duration when known, as the player's own skips. */
    private fun seekBy(offset: Long) {
        val target = currentPosition + offset
        val duration = duration
        seekTo(maxOf(if (duration != C.TIME_UNSET) minOf(target, duration) else target, 0L))
    }
}
