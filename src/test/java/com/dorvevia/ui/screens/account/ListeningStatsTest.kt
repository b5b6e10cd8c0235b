package com.dorvevia.ui.screens.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.ApiService
import app.model.TimeReportData
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.AppHost
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.MainActivity
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import store.AppStore
import storeserver.StoreServer

/** The listening stats chart, reached from Settings as a signed-in reader, shows the time the server counted. */
@RunWith(RobolectricTestRunner::class)
class ListeningStatsTest {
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

    @Test
    fun listeningStatsShowTheTimeTheServerCounted() {
        val store = GlobalContext.get().get<AppStore>()
        // The start restores the saved session (none here) first; a user signs in after that.
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == false }
        val api = GlobalContext.get().get<ApiService>()
        runBlocking { api.sendDurationEvents(listOf(TimeReportData(TimeSpan(21 * 60_000.0), "au1001", "au1001", "android", "1"))) }
        assertTrue(server.received.any { it.method == "POST" && it.path == "/duration-events" })

        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Listening stats").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("21 minutes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3 minutes").assertExists()
    }
}
