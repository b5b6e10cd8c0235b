package playback

import app.cast.CastMediaItemConverter
import app.time.Durations
import com.dorvevia.player.MediaService
import com.google.android.gms.cast.framework.CastContext
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

/**
 * Builds the service's player. Kind 0 gives the local player and any other kind gives the cast
 * player, which may be null.
 */
class ServiceInitializer(val service: MediaService, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val builder = ie.w_2(service)
                val forwardIncrement = Durations.seconds(30.0).toLong()
                gc.a_2.o(forwardIncrement > 0L)
                gc.a_2.w(!builder.t)
                builder.o = forwardIncrement
                val backIncrement = Durations.seconds(30.0).toLong()
                gc.a_2.o(backIncrement > 0L)
                gc.a_2.w(!builder.t)
                builder.n = backIncrement
                gc.a_2.w(!builder.t)
                builder.t = true
                val player = ie.k0(builder)
                player.h0()
                player.n0()
                // J makes this block run at most once per player. The message is sent only while
                // p0 is false and the thread of a0 is alive.
                if (!player.J) {
                    player.J = true
                    val internalPlayer = player.k
                    synchronized(internalPlayer) {
                        if (!internalPlayer.p0 && internalPlayer.a0.thread.isAlive) {
                            val handler = internalPlayer.Y
                            val message = fg.b0_2.b()
                            message.a = handler.a.obtainMessage(13, 1, 0)
                            message.b()
                        }
                    }
                }
                player.e0(service.defaultParams)
                player.n0()
                if (!player.Y) {
                    player.y.h(true)
                }
                player.r(service.playerListener)
                return player
            }
            else -> {
                var castHolder: pe.e_2? = null
                try {
                    // getSharedInstance throws where Cast is unavailable. That failure is logged
                    // and null is returned, so callers must cope with having no cast player.
                    val castContext = CastContext.getSharedInstance(service)
                    val apiKey = service.get<AtomicReference<*>>(named("appApiKey"))
                    val storeCode = service.get<String>(named("store_code"))
                    val castPlayer = pe.e_2(castContext, CastMediaItemConverter(apiKey, storeCode))
                    castPlayer.k = CastListener(service)
                    castPlayer.r(service.playerListener)
                    castHolder = castPlayer
                } catch (e: Exception) {
                    val logger = i7.e_2.c
                    val message = "Cast is not available on this device. Exception thrown when attempting to obtain CastContext. " +
                        e.message
                    // Logs only when the configured minimum severity admits warnings (level 3)
                    if (t.k_2.b((logger.a as i7.a_2).a, 3) <= 0) {
                        logger.c(3, "Kermit", message, null)
                    }
                }
                return castHolder
            }
        }
    }
}
