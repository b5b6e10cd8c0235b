package com.dorvevia.ui.screens.book

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.PLAY_SAMPLE_BUTTON_TEST_TAG
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import playback.CustomCommandHandler
import sun.misc.Unsafe
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import playback.PlayerHolder
import java.util.concurrent.TimeUnit

/**
 * A store book's sample, played from its about page by the sample player (not the playback service);
 * casting a book, through Play services' cast framework as the cast device stand-in below plays it.
 */
@Config(
    instrumentedPackages = ["com.google.android.gms.cast.framework.CastContext", "com.google.android.gms.cast.framework.SessionManager"],
    shadows = [CastDevice::class, CastSessions::class],
)
class SampleAndCastJobTest : AppJobTest() {
    /** The player's thread runs on the test's clock: 10 ms of it (one round of the player's work) go by, and the main looper runs what is due. */
    private fun playerTime() = true.also { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS) }

    /** Waits until the sample player is playing (or not), as its Play Sample button shows. */
    private fun waitForSample(sample: PlayerHolder, playing: Boolean) = try {
        compose.waitUntil(20_000) { playerTime() && sample.isPlaying.value == playing && (playing || !sample.player().playWhenReady) }
    } catch (e: Throwable) {
        val player = sample.player()
        throw AssertionError("sample player: state ${player.playbackState}, playWhenReady ${player.playWhenReady}, at ${player.currentPosition} ms, error ${player.playerError}", e)
    }

    private fun openTheTimeMachine() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Time Machine")
        waitForText("The Time Machine")
        compose.onAllNodesWithText("The Time Machine").onFirst().tap()
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithTag(PLAY_SAMPLE_BUTTON_TEST_TAG).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theSamplePlaysAndStopsWhenTheReaderGoesBack() {
        openTheTimeMachine()
        val sample = GlobalContext.get().get<PlayerHolder>()
        // The reader goes back the moment the sample starts playing: each poll lets the player's thread finish its round,
        // then the main looper runs, before the clock lets the next round (which can play the whole sample) begin.
        var shownPlayingAtBack: Boolean? = null
        sample.player().addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (!isPlaying || shownPlayingAtBack != null) return
                shownPlayingAtBack = sample.isPlaying.value
                compose.activity.onBackPressedDispatcher.onBackPressed()
            }
        })
        compose.onNodeWithTag(PLAY_SAMPLE_BUTTON_TEST_TAG).tap()
        val playerThread = shadowOf(sample.player().playbackLooper)
        compose.waitUntil(20_000) { playerTime() && true.also { playerThread.idle() } && idleMainLooper() && shownPlayingAtBack != null }
        assertEquals(true, shownPlayingAtBack)
        assertTrue(server.received.any { it.method == "GET" && it.path == "/book/au1005/sample" })

        waitForSample(sample, playing = false)
    }

    @Test
    fun castingMovesTheBookToTheCastPlayerAndBackWhereItWas() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        val service = host.service
        CustomCommandHandler(service).onPrepareFromUri(Uri.parse("BSA://play-audio?sku=au1001"), false, null)
        compose.waitUntil(30_000) { playerTime() && service.exoPlayer.playbackState == Player.STATE_READY }
        service.exoPlayer.seekTo(1, 1_500)
        compose.waitUntil(10_000) { playerTime() && service.exoPlayer.currentPosition >= 1_500 }
        assertEquals(1, compose.onAllNodesWithContentDescription("Cast Button").fetchSemanticsNodes().size)

        CastDevice.startSession()
        compose.waitUntil(10_000) { playerTime() && service.currentPlayer === service.castPlayer }
        assertEquals(0, service.exoPlayer.mediaItemCount)
        val cast = service.castPlayer!!
        compose.waitUntil(5_000) { playerTime() && cast.mediaItemCount == 3 }
        assertEquals(1, cast.currentMediaItemIndex)
        assertTrue("${cast.currentPosition}", cast.currentPosition in 1_500..2_500)

        CastDevice.endSession()
        compose.waitUntil(20_000) { playerTime() && service.currentPlayer === service.exoPlayer && service.exoPlayer.playbackState == Player.STATE_READY }
        assertEquals(1, service.exoPlayer.currentMediaItemIndex)
        assertTrue("${service.exoPlayer.currentPosition}", service.exoPlayer.currentPosition in 1_500..2_500)
    }
}

/** Play services' CastContext, whose Cast module is not on this machine: one cast device nearby, and its session when the test starts one. */
@Implements(CastContext::class)
class CastDevice {
    companion object {
        val listeners = mutableListOf<SessionManagerListener<Session>>()
        var connected = false
        private val context by lazy { Shadow.newInstanceOf(CastContext::class.java) }
        /** The session the device reports (its framework object is not built: nothing here reads it). */
        private val session by lazy {
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            unsafe.allocateInstance(CastSession::class.java) as CastSession
        }

        @JvmStatic @Implementation
        fun getSharedInstance(context: Context): CastContext = this.context

        fun startSession() { connected = true; listeners.toList().forEach { it.onSessionStarted(session, "cast-session") } }

        fun endSession() { connected = false; listeners.toList().forEach { it.onSessionEnded(session, 0) } }
    }

    @Implementation fun getSessionManager(): SessionManager = Shadow.newInstanceOf(SessionManager::class.java)

    @Implementation fun getCastState(): Int = if (connected) CastState.CONNECTED else CastState.NOT_CONNECTED

    @Implementation fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY
}

/** The cast framework's SessionManager over [CastDevice]. */
@Implements(SessionManager::class)
class CastSessions {
    @Suppress("UNCHECKED_CAST")
    @Implementation fun addSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) { CastDevice.listeners.add(listener as SessionManagerListener<Session>) }

    @Implementation fun removeSessionManagerListener(listener: SessionManagerListener<*>, type: Class<*>) { CastDevice.listeners.remove(listener) }

    /** No session is running when the app starts (the test starts it later). */
    @Implementation fun getCurrentCastSession(): CastSession? = null
}
