package com.dorvevia.ui.navigation

import com.dorvevia.ui.AppJobTest
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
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

/** Settings, reached from the Account tab's settings icon as a signed-in reader. */
class SettingsTest : AppJobTest() {
    private fun signInAndOpenSettings() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Listening stats").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The switch on the same row as [label]. */
    private fun switchOf(label: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        val switches = compose.onAllNodes(isToggleable())
        val index = switches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
        return switches[index]
    }

    @Test
    fun downloadOverCellularStaysOnOnceSwitchedOn() {
        signInAndOpenSettings()
        switchOf("Download over cellular").performSemanticsAction(SemanticsActions.OnClick)

        val users = GlobalContext.get().get<AppDatabase>().userDao()
        compose.waitUntil(10_000) { users.observeLoggedInUser().executeAsOne().cellDownloadsAllowed }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        switchOf("Download over cellular").assertIsOn()
    }

    @Test
    fun theSkipTimeIsStoredAndReadByThePlayer() {
        signInAndOpenSettings()
        compose.onNodeWithText("15 seconds").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        val users = GlobalContext.get().get<AppDatabase>().userDao()
        compose.waitUntil(10_000) { idleMainLooper() && users.observeLoggedInUser().executeAsOne().skipAmount == 15_000L }
        compose.waitUntil(10_000) { idleMainLooper() && host.service.playerDataSource.bufferTimeout.value == 15_000L }
        // The player's skip buttons show the new time.
        waitForText("+15")
        compose.onAllNodesWithText("-15").fetchSemanticsNodes().single()
    }

    @Test
    fun emailSupportOpensAnEmailChooser() {
        signInAndOpenSettings()
        compose.onNodeWithText("Email support").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

        var started: Intent? = null
        compose.activityRule.scenario.onActivity { started = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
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
            compose.waitUntil(10_000) { idleMainLooper() && switchOf(label).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        }
        compose.waitUntil(10_000) { idleMainLooper() && stored(users.observeLoggedInUser().executeAsOne()) }
    }

    /** The reader opens the library book in the player (the playback service's prepare-from-URI entry). */
    private fun openTheBookWith(freeBlocks: Int) {
        val application = RuntimeEnvironment.getApplication()
        val database = GlobalContext.get().get<AppDatabase>()
        val reader = database.userDao().observeLoggedInUser().executeAsOne().id
        compose.waitUntil(10_000) { idleMainLooper() && database.bookDao().fetchByBookSKU("au1001", reader).executeAsOneOrNull() != null }
        ShadowStatFs.registerStats(application.filesDir, freeBlocks, freeBlocks, freeBlocks)
        CustomCommandHandler(host.service).onPrepareFromUri(Uri.parse("BSA://play-audio?sku=au1001"), false, null)
    }

    @Test
    fun aBookOpenedForTheFirstTimeDownloadsOverAnyNetworkWhenCellularIsAllowed() {
        signInAndOpenSettings()
        switchOn("Download over cellular", "Start downloads automatically") { it.cellDownloadsAllowed && it.automaticallyStartDownload }
        openTheBookWith(freeBlocks = 1_000_000)

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        compose.waitUntil(20_000) { idleMainLooper() && work.getWorkInfosByTag("DownloadableFile").get().size == 3 }
        val downloads = work.getWorkInfosByTag("DownloadableFile").get()
        assertTrue(downloads.toString(), downloads.all { it.constraints.requiredNetworkType == NetworkType.CONNECTED })
    }

    @Test
    fun anAutomaticDownloadWithoutRoomTellsTheReader() {
        signInAndOpenSettings()
        switchOn("Start downloads automatically") { it.automaticallyStartDownload }
        openTheBookWith(freeBlocks = 0)

        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithText("An automatic download failed.", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("DownloadableFile").get().isEmpty())
    }
}
