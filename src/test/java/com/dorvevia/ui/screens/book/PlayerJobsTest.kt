package com.dorvevia.ui.screens.book

import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import com.dorvevia.ui.AppJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import android.support.v4.media.session.PlaybackStateCompat
import playback.ContextHolder
import org.robolectric.shadows.ShadowLooper
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit
import storeserver.Position
import storeserver.LibraryEntry
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performScrollTo
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG

/** The player jobs: the reader opens "A Study in Scarlet" (au1001: Part One..Three, 4-5 s WAV tracks) from the library. */
class PlayerJobsTest : AppJobTest() {
    private val player get() = host.service.exoPlayer

    /** The server is the class's: the book starts where no other test played it to. */
    @Before
    fun noSavedPositions() = server.state.account("reader@example.com")!!.positions.clear()

    /**
     * Waits for [condition] while Android's clock moves on with the wait: under Robolectric the
     * player's thread (and the app's timers) only see time pass when the test moves the clock.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        condition()
    }

    private fun button(description: String) = compose.onNodeWithContentDescription(description, useUnmergedTree = true)

    private fun text(tag: String) = compose.onNodeWithTag(tag, useUnmergedTree = true).fetchSemanticsNode()
        .config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString()

    /** Signs in and taps the book in the library: the service loads its tracks and the now-playing sheet opens. */
    private fun openBook() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        tapBook("A Study in Scarlet", 3)
    }

    /** Taps [title] in the library and waits until its [tracks] are loaded and the player is ready, paused. */
    private fun tapBook(title: String, tracks: Int) {
        compose.onAllNodesWithText(title)[0].tap()
        until { player.mediaItemCount == tracks && player.playbackState == Player.STATE_READY }
        // The controls act on the state the session reported to the app's controller.
        until { ContextHolder.instance?.playbackState?.value?.state == PlaybackStateCompat.STATE_PAUSED }
    }

    /** The now-playing bottom bar's buttons, left to right: 0 bookmark, 1 play speed, 2 sleep timer. */
    private fun bottomBarButton(index: Int): SemanticsNodeInteraction {
        val top = compose.onNodeWithTag("player_bookmark_button").fetchSemanticsNode().boundsInRoot.top
        val node = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top == top }.sortedBy { it.boundsInRoot.left }[index]
        return compose.onNode(SemanticsMatcher("bottom bar button $index") { it.id == node.id })
    }

    private fun play() {
        button(PLAYER_PLAY_BUTTON_TEST_TAG).tap()
        until { player.isPlaying }
    }

    @Test
    fun aLibraryBookPlaysAndShowsItsTrack() {
        openBook()
        play()
        assertTrue(server.received.toString(), server.received.any { it.path == "/book/au1001/track/track01" })
        until { text("player_track_info_text").endsWith("/3") }
        // The persistent bar: the book's title and its track.
        until {
            val bar = compose.onAllNodesWithText("A Study in Scarlet - Track ", substring = true, useUnmergedTree = true).fetchSemanticsNodes()
            bar.isNotEmpty() && bar.none { "null" in it.config[SemanticsProperties.Text].joinToString() }
        }
        until { player.currentPosition > 0 && text("player_track_time_position") != "00:00:00" }
    }

    @Test
    fun theNextTrackButtonMovesToTheNextTrack() {
        openBook()
        button(PLAYER_PLAY_GO_FORWARD_ONE_TRACK_TEST_TAG).tap()
        until { player.currentMediaItemIndex == 1 }
        // Previous track (its own command, skipToPrevious): back to Part One.
        button(PLAYER_GO_BACK_ONE_TRACK_TEST_TAG).tap()
        until { player.currentMediaItemIndex == 0 }
    }

    @Test
    fun aTrackChosenFromTheTrackListPlays() {
        openBook()
        compose.onNodeWithTag("player_track_list_top_button").tap()
        waitForText("Part Three")
        compose.onNodeWithText("Part Three").performTouchInput { click() }
        until { player.currentMediaItemIndex == 2 }
    }

    @Test
    fun thePositionIsPostedWhenPlaybackPauses() {
        openBook()
        play()
        until { player.currentPosition > 500 }
        button(PLAYER_PLAY_BUTTON_TEST_TAG).tap()
        until { server.received.any { it.method == "POST" && it.path.endsWith("/sync/position") && "track01" in it.body } }
    }

    @Test
    fun aLaterPositionFromAnotherDeviceIsOffered() {
        server.state.account("reader@example.com")!!.positions["au1001"] =
            Position("1001", "track02", 2.0, "Kitchen tablet", "another-device", System.currentTimeMillis())
        openBook()
        // The reader's account doesn't ask first (askToSync off): the player jumps to the later position.
        until { player.currentMediaItemIndex == 1 && player.currentPosition >= 1_900 }
    }

    @Test
    fun theSkipButtonsMoveBackAndForwardWithinTheTrack() {
        openBook()
        // To the middle of Part One (4-5 s) through the seek bar, then 30 s back and forward within it.
        until { text("player_track_info_text").endsWith("/3") }
        compose.onNodeWithTag("player_progress_bar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        until { player.currentPosition >= 1_500 }
        assertTrue(count("-30") == 1 && count("+30") == 1)
        button(PLAYER_GO_BACK_30_SECONDS_TEST_TAG).tap()
        until { player.currentMediaItemIndex == 0 && player.currentPosition < 100 }
        button(PLAYER_GO_FORWARD_30_SECONDS_TEST_TAG).tap()
        until { player.currentMediaItemIndex == 1 || player.currentPosition >= player.duration - 100 }
    }

    @Test
    fun theSeekBarMovesThePlayerWithinTheTrack() {
        openBook()
        until { text("player_track_info_text").endsWith("/3") }
        compose.onNodeWithTag("player_progress_bar").performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        until { player.currentPosition in (player.duration / 2 - 200)..(player.duration / 2 + 200) }
    }

    @Test
    fun theSleepTimerFromItsWidgetCountsDownThirtyMinutes() {
        openBook()
        play()
        bottomBarButton(2).tap()
        // The picker starts at 300 tenths of a minute: 30 min.
        waitForText("300.0")
        compose.onNodeWithText("300.0").tap()
        until { compose.onAllNodes(hasText("29:5", substring = true) or hasText("30:00")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(player.playWhenReady)
    }

    /** On a phone-sized screen the opened widget lies below the player, where a touch reaches it rather than the sheet's dismiss overlay. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theSleepTimerWidgetTakesATouchOnATallScreen() {
        openBook()
        play()
        bottomBarButton(2).tap()
        waitForText("Start")
        compose.onNodeWithText("Start").performClick()
        until { compose.onAllNodes(hasText("29:5", substring = true) or hasText("30:00")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theEndOfTrackSleepTimerPausesWhenTheTrackEnds() {
        openBook()
        // The track each pause lands on, as the app's thread sees it: under Robolectric the audio
        // plays as fast as it is written, so only the order of the player's events tells.
        val pausedOn = mutableListOf<Int>()
        player.addListener(object : Player.Listener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                if (!playWhenReady) pausedOn += player.currentMediaItemIndex
            }
        })
        bottomBarButton(2).tap()
        waitForText("End of track")
        compose.onNodeWithText("End of track").tap()
        button(PLAYER_PLAY_BUTTON_TEST_TAG).tap()
        // Part One ends: the player pauses as Part Two begins, and not before.
        until { pausedOn.isNotEmpty() }
        assertEquals(listOf(1), pausedOn)
    }

    @Test
    fun aBookNotInTheLibraryIsRefused() {
        // Treasure Island (au1007) is in the store but not in the reader's library; a media controller asks to play it.
        signInAsReader()
        waitForText("A Study in Scarlet")
        ContextHolder.instance!!.controller().transportControls.prepareFromUri(android.net.Uri.parse("BSA://play-audio?sku=au1007"), null)
        waitForText("The SKU must exist in the user's library")
        assertTrue(player.mediaItemCount == 0 && server.received.none { "au1007" in it.path })
    }

    @Test
    fun aSpeedPickedInTheSpeedWidgetPlaysTheBookAtThatSpeed() {
        openBook()
        bottomBarButton(1).tap()
        // The widget: "Playback Speed", the speed chips and the picked value (hundredths) that applies it.
        waitForText("Playback Speed")
        compose.onNodeWithText("1.5x").tap()
        waitForText("150.0")
        compose.onNodeWithText("150.0").tap()
        until { player.playbackParameters.speed == 1.5f }
        // Playing, the session tells the app's controller the speed (a paused session reports 0); the widget keeps showing it.
        play()
        until { ContextHolder.instance?.playbackState?.value?.playbackSpeed == 1.5f }
        assertTrue(count("150.0") == 1)
    }

    @Test
    fun theSkipButtonsMoveByTheSkipTimeChosenInSettings() {
        // The War of the Worlds (au1006): Book One is 40 s long.
        server.state.account("reader@example.com")!!.library["au1006"] = LibraryEntry("au1006", System.currentTimeMillis())
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").tap()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).tap()
        waitForText("15 seconds")
        compose.onNodeWithText("15 seconds").performScrollTo().tap()
        waitForText("+15")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").tap()
        waitForText("The War of the Worlds")
        tapBook("The War of the Worlds", 2)
        button(PLAYER_GO_FORWARD_30_SECONDS_TEST_TAG).tap()
        until { player.currentPosition >= 15_000 }
        assertTrue("${player.currentPosition}", player.currentMediaItemIndex == 0 && player.currentPosition < 16_000)
        // Back 15 s from 15 s: the start of Book One (a skip back never leaves the track).
        button(PLAYER_GO_BACK_30_SECONDS_TEST_TAG).tap()
        until { player.currentPosition < 1_000 }
        assertTrue(player.currentMediaItemIndex == 0)
    }

    @Test
    fun aPreOrderBookIsRefused() {
        // Moby-Dick (au1008) is released in 2031: the reader holds it as a pre-order.
        server.state.account("reader@example.com")!!.library["au1008"] = LibraryEntry("au1008", System.currentTimeMillis())
        signInAsReader()
        waitForText("Moby-Dick")
        compose.onAllNodesWithText("Moby-Dick")[0].tap()
        waitForText("This title is a pre-order and cannot be played before its release.")
        assertTrue(player.mediaItemCount == 0)
    }
}
