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
import org.junit.Test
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
}
