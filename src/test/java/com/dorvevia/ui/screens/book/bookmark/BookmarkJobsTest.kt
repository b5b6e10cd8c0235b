package com.dorvevia.ui.screens.book.bookmark

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.idleMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import com.google.android.exoplayer2.Player
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Test
import playback.CustomCommandHandler
import storeserver.Bookmark

/**
 * Bookmarks of "A Study in Scarlet" (au1001) for the signed-in reader. The book is loaded through
 * the playback service's command handler and the bookmark saved through the SAVE_BOOKMARK custom
 * action of the service's media session, as the player screen's controller sends them.
 */
class BookmarkJobsTest : AppJobTest() {
    private val reader get() = server.state.account("reader@example.com")!!

    private fun signInAndLoadTheBook() {
        // The server is the class's: no position that another test played to.
        reader.positions.clear()
        signInAsReader()
        waitForText("A Study in Scarlet")
        CustomCommandHandler(host.service).prepareFromMediaId("au1001", false)
        compose.waitUntil(20_000) { idleMainLooper() && host.service.playbackState != null }
        // Its three tracks loaded and the player ready (the player's thread sees time pass only as the clock moves).
        val player = host.service.exoPlayer
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); player.mediaItemCount == 3 && player.playbackState == Player.STATE_READY }
    }

    /** The reader's only bookmark on the server, saved on another device: "Part Two" at 3 s, with a note. */
    private fun serverBookmark() {
        reader.bookmarks.clear()
        reader.bookmarks["au1001"] = linkedMapOf("bm-7" to Bookmark("bm-7", "au1001", "track02", 3.0, "2026-01-02T03:04:05Z", "Baker Street"))
    }

    /** The player sheet's track list, on its Bookmarks tab. */
    private fun openBookmarkList() {
        compose.onNodeWithTag("player_track_list_top_button").tap()
        compose.onNodeWithTag("player_track_list_tab_bookmarks_button").tap()
    }

    @Test
    fun aSavedBookmarkReachesTheServerWithItsNote() {
        reader.bookmarks.clear()
        signInAndLoadTheBook()
        host.service.session.controller.transportControls.sendCustomAction("com.dorvevia.SAVE_BOOKMARK", null)
        waitForText("Bookmark Added!")
        compose.onNodeWithText("Add Note").performClick()
        // A note over 255 characters is refused whole: the counter stays at 0.
        compose.onNodeWithTag("player_bookmark_add_note_dialog_input").performTextInput("x".repeat(256))
        waitForText("0/255")
        compose.onNodeWithTag("player_bookmark_add_note_dialog_input").performTextInput("Lestrade arrives")
        compose.onNodeWithTag("player_bookmark_add_note_dialog_ok_button").performClick()
        compose.waitUntil(20_000) { idleMainLooper() && reader.bookmarks["au1001"]?.values?.map { it.note } == listOf("Lestrade arrives") }
        assertEquals("track01", reader.bookmarks["au1001"]!!.values.single().trackSystemName)
    }

    @Test
    fun aBookmarkFromTheServerIsListedAndDeleted() {
        serverBookmark()
        signInAndLoadTheBook()
        waitForRequest("GET", "/bookmarks")
        openBookmarkList()
        waitForText("Baker Street")
        assertEquals(1, compose.onAllNodesWithText("Part Two • ", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithTag("player_track_list_bookmark_three_dots_button").tap()
        compose.onNodeWithTag("player_track_list_bookmark_three_dots_dialog_delete").tap()
        waitForRequest("DELETE", "/book/au1001/bookmarks/bm-7")
        compose.waitUntil(10_000) { idleMainLooper() && count("Baker Street") == 0 }
        assertEquals(emptyMap<String, Bookmark>(), reader.bookmarks["au1001"]!!.toMap())
    }

    @Test
    fun aBookmarkTappedInTheListPlaysFromItsPosition() {
        serverBookmark()
        signInAndLoadTheBook()
        openBookmarkList()
        waitForText("Baker Street")
        // Where the player is sent (under Robolectric a played track can end within a few ms of the clock).
        val player = host.service.exoPlayer
        val seeks = mutableListOf<Pair<Int, Long>>()
        player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.mediaItemIndex to new.positionMs
            }
        })
        compose.onNodeWithTag("player_track_list_bookmark_item_container").performTouchInput { click() }
        compose.waitUntil(20_000) { idleMainLooper() && seeks.isNotEmpty() }
        // Part Two at the bookmark's 3 s, to play from there.
        assertEquals(listOf(1 to 3_000L), seeks)
        assertTrue(player.playWhenReady)
    }
}
