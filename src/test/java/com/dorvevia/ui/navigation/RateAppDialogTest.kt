/*
 * Seeds a rate-app row for the reader through the Koin-provided persistence inside a write
 * transaction. It then signs the reader in by dispatching an AccountSession to the AppStore, waits
 * for the dialog and presses one of its buttons. Each test checks both the screen and the stored
 * row, read back in a read transaction, so each button is tied to what it persists.
 */
package com.dorvevia.ui.navigation

import com.dorvevia.ui.AppJobTest
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.coroutine.TransactionApi
import app.rate.RateAppId
import app.rate.RateAppPersistence
import app.rate.RateAppState
import app.result.AccountSession
import app.transaction.withReadTransaction
import app.transaction.withWriteTransaction
import app.user.UserId
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.AppStore
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import com.dorvevia.ui.idleMainLooper

/** The rate-app dialog comes up for a reader first seen 11 days ago; "Rate now" opens the store page for good, "Later" starts the wait again. */
class RateAppDialogTest : AppJobTest() {
    @Test
    fun rateNowOpensTheStorePageAndTheDialogDoesNotComeBack() {
        val koin = GlobalContext.get()
        val transactions = koin.get<TransactionApi>()
        val rateApps = koin.get<RateAppPersistence>()
        // The id comes from the fake server's account, so the seeded row belongs to the same user
        // the sign-in below produces.
        val reader = UserId(server.state.account("reader@example.com")!!.id)
        runBlocking {
            withWriteTransaction(transactions) {
                // The shown time is set 11 days back with doNotShowAgain false, the state in which
                // the dialog is due at sign-in.
                rateApps.insertRateApp(RateAppState(RateAppId(-1), Clock.System.now() - 11.days, false, reader))
            }
        }
        koin.get<AppStore>().dispatch(AccountSession("reader@example.com", "listen123"))
        // The sign-in and the check for the dialog run asynchronously, so the title is polled for
        // up to 15 s instead of asserted at once.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Rate now").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().isEmpty() }

        // Robolectric records activities started from the application; the next one must be a VIEW
        // intent on the store's web details page.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        // The flag may be written after the dialog has closed, so the row is polled until
        // doNotShowAgain is true; the !! ends the test if the row is gone.
        compose.waitUntil(5_000) {
            runBlocking { withReadTransaction(transactions) { rateApps.fetchRateApp(reader) } }!!.doNotShowAgain
        }
    }

    /** "Later" (also the dialog's dismiss) closes it and starts the wait again from now, so it stays away. */
    @Test
    fun laterClosesTheDialogAndStartsTheWaitAgain() {
        val koin = GlobalContext.get()
        val transactions = koin.get<TransactionApi>()
        val rateApps = koin.get<RateAppPersistence>()
        val reader = UserId(server.state.account("reader@example.com")!!.id)
        // Each call opens its own read transaction, so every call sees the latest write.
        fun row() = runBlocking { withReadTransaction(transactions) { rateApps.fetchRateApp(reader) } }!!
        runBlocking {
            withWriteTransaction(transactions) {
                rateApps.insertRateApp(RateAppState(RateAppId(-1), Clock.System.now() - 11.days, false, reader))
            }
        }
        koin.get<AppStore>().dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Later").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().isEmpty() }
        // The main looper is idled so pending writes run; the shown time must now be within the
        // last minute instead of 11 days ago.
        compose.waitUntil(5_000) { idleMainLooper() && row().dialogShowedAt > Clock.System.now() - 1.minutes }
        assertEquals(false, row().doNotShowAgain)
        // Recreating the activity runs the start-up path again, and with the wait restarted no
        // dialog title may appear.
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodesWithText("Rate the app").fetchSemanticsNodes().size)
    }
}
