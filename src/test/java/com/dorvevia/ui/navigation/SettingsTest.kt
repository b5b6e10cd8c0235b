/*
 * Drives the settings screen as a signed-in reader and checks each choice in three places. These
 * are the control on screen, the logged-in user's row read through the Koin AppDatabase's userDao,
 * and the part of the app that acts on the choice: the player service, WorkManager's download
 * jobs, the notification or requests seen by the fake server. Switches are matched with
 * isToggleable rather than by text, so the helpers find a switch by the vertical overlap between
 * its bounds and its label's row. Several tests change the fake server's reader state (positions,
 * bookmarks, the finished flag) and clear or reset it so that later tests start from the same
 * data. Polling conditions idle Robolectric's main looper first, so queued work runs between
 * checks.
 */
package com.dorvevia.ui.navigation

import com.dorvevia.ui.AppJobTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.database.AppDatabase
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import org.robolectric.shadows.ShadowStatFs
import playback.CustomCommandHandler
import androidx.work.NetworkType
import androidx.work.WorkManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import store.AppStore
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithContentDescription
import com.dorvevia.ui.screens.book.PLAYER_PLAY_BUTTON_TEST_TAG
import android.app.NotificationManager
import com.google.android.exoplayer2.Player
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import storeserver.Bookmark
import storeserver.Position

/** Settings, reached from the Account tab's settings icon as a signed-in reader. */
class SettingsTest : AppJobTest() {
    /**
     * The icon is clicked through its semantics action; "Listening stats" showing up is taken as
     * the sign that the settings screen is open.
     */
    private fun signInAndOpenSettings() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Listening stats").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The switch on the same row as [label]. */
    private fun switchOf(label: String): SemanticsNodeInteraction {
        // Scrolling to the label first brings its row on screen, so the label's bounds and the
        // switch's bounds come from the same layout.
        val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        val switches = compose.onAllNodes(isToggleable())
        // A switch belongs to the row when its vertical centre lies between the label's top and
        // bottom: a label spanning y 400..460 picks a switch centred at 430. If no switch matches,
        // index is -1.
        val index = switches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
        return switches[index]
    }

    @Test
    fun downloadOverCellularStaysOnOnceSwitchedOn() {
        signInAndOpenSettings()
        switchOf("Download over cellular").performSemanticsAction(SemanticsActions.OnClick)

        val users = GlobalContext.get().get<AppDatabase>().userDao()
        // The stored value is written asynchronously, so cellDownloadsAllowed is polled before the
        // screen is left.
        compose.waitUntil(10_000) { users.observeLoggedInUser().executeAsOne().cellDownloadsAllowed }
        // Going back and opening settings again rebuilds the screen, so the switch's state must
        // now come from the stored value.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        switchOf("Download over cellular").assertIsOn()
    }

    @Test
    fun theSkipTimeIsStoredAndReadByThePlayer() {
        signInAndOpenSettings()
        // Both the stored skipAmount and the player's bufferTimeout are in milliseconds, which is
        // why "15 seconds" is checked as 15_000.
        compose.onNodeWithText("15 seconds").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        val users = GlobalContext.get().get<AppDatabase>().userDao()
        compose.waitUntil(10_000) { idleMainLooper() && users.observeLoggedInUser().executeAsOne().skipAmount == 15_000L }
        // The playback service's data source must hold the same value as the user row.
        compose.waitUntil(10_000) { idleMainLooper() && host.service.playerDataSource.bufferTimeout.value == 15_000L }
        // The player's skip buttons show the new time.
        waitForText("+15")
        // single() requires exactly one back-skip label showing the new time.
        compose.onAllNodesWithText("-15").fetchSemanticsNodes().single()
    }

    @Test
    fun emailSupportOpensAnEmailChooser() {
        signInAndOpenSettings()
        compose.onNodeWithText("Email support").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        var started: Intent? = null
        // The chooser is started from the activity, so the activity's shadow is asked for the
        // started intent.
        compose.activityRule.scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser wraps the email intent in EXTRA_INTENT; that inner intent must be a SENDTO
        // whose mailto address is the support address.
        val email = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals("support@app.example", email.data!!.schemeSpecificPart)
    }

    /** Switches on the settings [labels], one after the other, and waits until the reader's row holds them. */
    private fun switchOn(vararg labels: String, stored: (app.database.User) -> Boolean) {
        val users = GlobalContext.get().get<AppDatabase>().userDao()
        for (label in labels) {
            switchOf(label).performSemanticsAction(SemanticsActions.OnClick)
            // Each switch must show On in its semantics before the next one is clicked, so no
            // click lands while the screen is still updating from the previous one.
            compose.waitUntil(10_000) { idleMainLooper() && switchOf(label).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        }
        // Only once all switches are on is the stored row checked, through the caller's predicate.
        compose.waitUntil(10_000) { idleMainLooper() && stored(users.observeLoggedInUser().executeAsOne()) }
    }

    /** The reader opens the library book in the player (the playback service's prepare-from-URI entry). */
    private fun openTheBookWith(freeBlocks: Int) {
        val application = RuntimeEnvironment.getApplication()
        val database = GlobalContext.get().get<AppDatabase>()
        val reader = database.userDao().observeLoggedInUser().executeAsOne().id
        // The book must be in the local database for this reader before the playback service is
        // asked to prepare it.
        compose.waitUntil(10_000) { idleMainLooper() && database.bookDao().fetchByBookSKU("au1001", reader).executeAsOneOrNull() != null }
        // Total, free and available blocks are all set to freeBlocks for the files directory: 0
        // leaves no room at all, and 1_000_000 leaves plenty.
        ShadowStatFs.registerStats(application.filesDir, freeBlocks, freeBlocks, freeBlocks)
        // The service's command handler is called directly with the book's URI, with playback not
        // started at once.
        CustomCommandHandler(host.service).onPrepareFromUri(Uri.parse("BSA://play-audio?sku=au1001"), false, null)
    }

    @Test
    fun aBookOpenedForTheFirstTimeDownloadsOverAnyNetworkWhenCellularIsAllowed() {
        signInAndOpenSettings()
        switchOn("Download over cellular", "Start downloads automatically") { it.cellDownloadsAllowed && it.automaticallyStartDownload }
        openTheBookWith(freeBlocks = 1_000_000)

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Polls until exactly three jobs tagged DownloadableFile exist.
        compose.waitUntil(20_000) { idleMainLooper() && work.getWorkInfosByTag("DownloadableFile").get().size == 3 }
        val downloads = work.getWorkInfosByTag("DownloadableFile").get()
        // CONNECTED means any network type; the job list is passed as the failure message, so a
        // mismatch shows each job's constraints.
        assertTrue(downloads.toString(), downloads.all { it.constraints.requiredNetworkType == NetworkType.CONNECTED })
    }

    @Test
    fun anAutomaticDownloadWithoutRoomTellsTheReader() {
        signInAndOpenSettings()
        switchOn("Start downloads automatically") { it.automaticallyStartDownload }
        openTheBookWith(freeBlocks = 0)

        // With zero free blocks the automatic download is refused: the reader gets the message and
        // no download job is queued.
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithText("An automatic download failed.", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("DownloadableFile").get().isEmpty())
    }

    /**
     * A getter, so each use reads the fake server's current account object.
     */
    private val reader get() = server.state.account("reader@example.com")!!
    private val player get() = host.service.exoPlayer

    /** Waits while Android's clock moves on (the player's thread sees time pass only as the test moves it). */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        // Each poll moves the main looper on by 20 ms before checking the condition; the whole
        // wait gives up after 30 s.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        condition()
    }

    /** Chooses the settings row [label] (a switch or a radio row) and waits until the reader's row holds the change. */
    private fun choose(label: String, stored: (app.database.User) -> Boolean) {
        val users = GlobalContext.get().get<AppDatabase>().userDao()
        // The label counts as a switch row when any toggleable node's vertical centre falls inside
        // the label's row; otherwise the label itself is clicked, as for radio rows.
        val switch = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().any { node ->
            val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
            node.boundsInRoot.center.y in row.top..row.bottom
        }
        if (switch) switchOf(label).performSemanticsAction(SemanticsActions.OnClick)
        else compose.onNodeWithText(label).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The caller's predicate must hold on the stored user row, not only on the screen.
        compose.waitUntil(10_000) { idleMainLooper() && stored(users.observeLoggedInUser().executeAsOne()) }
    }

    /** From the settings back to the library, where the reader taps "A Study in Scarlet": its 3 tracks load, the player is ready. */
    private fun openTheBookFromTheLibrary() {
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet")[0].performSemanticsAction(SemanticsActions.OnClick)
        // Three media items in the READY state mean the book's tracks have been loaded into the
        // player.
        until { player.mediaItemCount == 3 && player.playbackState == Player.STATE_READY }
    }

    @Test
    fun askToSyncOnOffersTheLaterPositionBeforeMovingThere() {
        signInAndOpenSettings()
        choose("Ask before syncing position") { it.askToSync }
        // The position comes from another device, and the check below expects media item 1 at
        // 1_900 ms or more once the reader accepts.
        reader.positions["au1001"] = Position("1001", "track02", 2.0, "Kitchen tablet", "another-device", System.currentTimeMillis())
        // The finally removes the seeded position even if a step fails, so later tests see no sync
        // prompt.
        try {
            openTheBookFromTheLibrary()
            waitForText("Would you like to sync you books progress?")
            compose.onNodeWithText("on Kitchen tablet", substring = true).assertExists()
            // Until the reader answers, the player stays on the first media item.
            assertEquals(0, player.currentMediaItemIndex)
            compose.onNodeWithText("YES").performSemanticsAction(SemanticsActions.OnClick)
            until { player.currentMediaItemIndex == 1 && player.currentPosition >= 1_900 }
            // After YES the question must be gone.
            assertEquals(0, count("Would you like to sync you books progress?"))
        } finally {
            reader.positions.clear()
        }
    }

    @Test
    fun theLockScreenButtonChosenInSettingsIsTheNotificationsButton() {
        // No saved positions, so no sync prompt gets in the way of the notification.
        reader.positions.clear()
        signInAndOpenSettings()
        choose("Add a bookmark") { it.lockScreenControl == app.settings.LockScreenControl.BOOKMARK }
        reader.bookmarks.clear()
        openTheBookFromTheLibrary()

        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // The notification appears once playback is set up, so the wait lasts until any
        // notification carries a Bookmark action.
        until { notifications.allNotifications.any { n -> n.actions.orEmpty().any { it.title == "Bookmark" } } }
        val actions = notifications.allNotifications.single().actions
        // single() requires exactly one notification, and it must carry no "Skip back" action.
        assertTrue(actions.none { it.title == "Skip back" })
        // The reader presses it on the lock screen: a bookmark is saved where the book stands.
        actions.single { it.title == "Bookmark" }.actionIntent.send()
        waitForText("Bookmark Added!")
        // The bookmark reaches the server as a PUT under the book's bookmarks path; the bookmark
        // id that ends the path is not checked.
        compose.waitUntil(20_000) { idleMainLooper() && server.received.any { it.method == "PUT" && it.path.startsWith("/book/au1001/bookmarks/") } }
    }

    @Test
    fun autoCompleteMarksTheBookFinishedAfterItsEnd() {
        reader.positions.clear()
        signInAndOpenSettings()
        choose("Mark book complete at the end") { it.autoCompleteBook }
        try {
            openTheBookFromTheLibrary()
            // The track list is opened so that the last part can be picked.
            compose.onNodeWithTag("player_track_list_top_button").performSemanticsAction(SemanticsActions.OnClick)
            waitForText("Part Three")
            compose.onNodeWithText("Part Three").performTouchInput { click() }
            // READY or ENDED is accepted, because the last track may already have ended by the
            // time the condition is checked.
            until { player.currentMediaItemIndex == 2 && player.playbackState in setOf(Player.STATE_READY, Player.STATE_ENDED) }
            // The chosen track plays on to the book's end: 30 s later the book is marked finished on the server.
            if (!player.playWhenReady) compose.onNodeWithContentDescription(PLAYER_PLAY_BUTTON_TEST_TAG, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
            until { player.playbackState == Player.STATE_ENDED }
            // Moves the main looper 31 s on, just past the delay after which the book is marked
            // finished.
            ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
            waitForRequest("PUT", "/book/au1001/is-finished", "true")
        } finally {
            // Resets the fake server's finished flag even when a step fails.
            reader.library["au1001"]!!.finished = false
        }
    }

    @Test
    fun theDefaultSpeedChosenInSettingsIsTheSpeedABookPlaysAt() {
        reader.positions.clear()
        signInAndOpenSettings()
        // The settings row (the now-playing sheet's speed chips below hold a "1.5x" too).
        compose.onNode(hasText("1.5x") and hasAnySibling(hasText("Default playback speed"))).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val users = GlobalContext.get().get<AppDatabase>().userDao()
        // The stored playSpeed must be 1.5 before the book is opened.
        compose.waitUntil(10_000) { idleMainLooper() && users.observeLoggedInUser().executeAsOne().playSpeed == 1.5f }
        openTheBookFromTheLibrary()
        // The player takes the stored default speed when the book opens.
        until { player.playbackParameters.speed == 1.5f }
    }

    @Test
    fun theBookmarkListFollowsTheSortSetting() {
        reader.positions.clear()
        reader.bookmarks.clear()
        // The newer bookmark (bm-8) is inserted first, so the server's order is the reverse of
        // oldest-first.
        reader.bookmarks["au1001"] = linkedMapOf(
            "bm-8" to Bookmark("bm-8", "au1001", "track02", 3.0, "2026-01-02T03:04:05Z", "Baker Street"),
            "bm-9" to Bookmark("bm-9", "au1001", "track01", 1.0, "2026-01-01T03:04:05Z", "Lauriston Gardens"),
        )
        signInAndOpenSettings()
        choose("Oldest bookmarks first") { it.isBookmarkCreatedAtSortAsc }
        openTheBookFromTheLibrary()
        compose.onNodeWithTag("player_track_list_top_button").performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithTag("player_track_list_tab_bookmarks_button").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Baker Street")
        waitForText("Lauriston Gardens")
        fun top(note: String) = compose.onNodeWithText(note).fetchSemanticsNode().boundsInRoot.top
        // A smaller top is higher on screen: Lauriston Gardens, created a day earlier, must be
        // above Baker Street.
        assertTrue("the older bookmark first", top("Lauriston Gardens") < top("Baker Street"))
        reader.bookmarks.clear()
    }
}
