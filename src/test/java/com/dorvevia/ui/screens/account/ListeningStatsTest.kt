/*
 * Sends 21 minutes of listening for au1001 to the server through the app's own ApiService, then
 * opens Listening stats from the Account tab's settings and waits for that time to appear on
 * screen. The send must finish before the navigation starts.
 */
package com.dorvevia.ui.screens.account

import com.dorvevia.ui.AppJobTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.ApiService
import app.model.TimeReportData
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import com.soywiz.klock.TimeSpan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/** The listening stats chart, reached from Settings as a signed-in reader, shows the time the server counted. */
class ListeningStatsTest : AppJobTest() {
    @Test
    fun listeningStatsShowTheTimeTheServerCounted() {
        signInAsReader()
        val api = GlobalContext.get().get<ApiService>()
        // TimeSpan takes milliseconds: 21 × 60_000 = 1,260,000 ms, which is the "21 minutes" text
        // awaited below.
        runBlocking { api.sendDurationEvents(listOf(TimeReportData(TimeSpan(21 * 60_000.0), "au1001", "au1001", "android", "1"))) }
        // runBlocking has returned by now, so the request is already in the server's log.
        assertTrue(server.received.any { it.method == "POST" && it.path == "/duration-events" })

        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        // Scrolling first brings the entry into view if it lies below the visible part of the
        // settings list.
        compose.onNodeWithText("Listening stats").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The text appears only after the screen loads, so this polls for up to 10 s.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("21 minutes").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("3 minutes").assertExists()
    }
}
