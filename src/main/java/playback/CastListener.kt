package playback

import com.dorvevia.player.MediaService
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener

/**
 * The cast player's session listener: when a cast session starts the service moves playback to the
 * cast player, and when it ends back to the local player. MediaService.switchPlayer carries the
 * playlist and position across.
 */
class CastListener(private val service: MediaService) : SessionAvailabilityListener {

    override fun onCastSessionAvailable() {
        val castPlayer = service.castPlayer ?: return
        service.switchPlayer(service.currentPlayer, castPlayer)
    }

    override fun onCastSessionUnavailable() {
        service.switchPlayer(service.currentPlayer, service.exoPlayer)
    }
}
