/*
 * Builds one of the service's players, chosen by kind: 0 gives a local ExoPlayer with 30-second
 * seek steps and the service's audio attributes, and any other kind tries a CastPlayer built on
 * the shared cast context, the app's API key and the store code. Both players get the service's
 * playerListener. When the cast player cannot be built, the exception is logged and null is
 * returned instead of a player.
 */
package playback

import co.touchlab.kermit.Logger
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import kotlin.time.Duration.Companion.seconds
import com.dorvevia.player.MediaService
import com.google.android.gms.cast.framework.CastContext
import app.cast.CastMediaItemConverter
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class ServiceInitializer(val service: MediaService, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Skip forward and back by 30 s, the player's seek increments for the session's
                // fast-forward and rewind.
                val forwardIncrement = 30.seconds.inWholeMilliseconds
                val backIncrement = 30.seconds.inWholeMilliseconds
                val player = ExoPlayer.Builder(service)
                    .setSeekForwardIncrementMs(forwardIncrement)
                    .setSeekBackIncrementMs(backIncrement)
                    .build()
                // Keeps the decoders and buffers while idle, so playback resumes without a reload.
                player.setForegroundMode(true)
                // The true argument lets the player handle audio focus with these attributes.
                player.setAudioAttributes(service.audioAttributes, true)
                // Pauses when headphones are unplugged.
                player.setHandleAudioBecomingNoisy(true)
                player.addListener(service.playerListener)
                return player
            }
            else -> {
                var castHolder: CastPlayer? = null
                try {
                    val castContext = CastContext.getSharedInstance(service)
                    // These Koin lookups sit inside the try, so a missing binding is logged just
                    // like a cast failure.
                    val apiKey = service.get<AtomicReference<*>>(named("appApiKey"))
                    val storeCode = service.get<String>(named("store_code"))
                    val castPlayer = CastPlayer(castContext, CastMediaItemConverter(apiKey, storeCode))
                    castPlayer.setSessionAvailabilityListener(CastListener(service))
                    castPlayer.addListener(service.playerListener)
                    castHolder = castPlayer
                } catch (e: Exception) {
                    val message = "Cast is not available on this device. Exception thrown when attempting to obtain CastContext. " +
                        e.message
                    // Logged at warning level, so only when the configured minimum severity admits it
                    Logger.w("Kermit") { message }
                }
                // Null here means there is no cast player, so callers must handle an Any? result
                // that may be absent.
                return castHolder
            }
        }
    }
}
