package com.dorvevia.ui.navigation

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.database.AppDatabase
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.AppHost
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.MainActivity
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import store.AppStore
import storeserver.StoreServer

/** Settings, reached from the Account tab's settings icon as a signed-in reader. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        private lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun startServer() { server = AppHost.startStore() }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopStore(server)
    }

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun signInAndOpenSettings() {
        val store = GlobalContext.get().get<AppStore>()
        // The start restores the saved session (none here) first; a user signs in after that.
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == false }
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
}
