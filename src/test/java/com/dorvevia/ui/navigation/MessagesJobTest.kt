package com.dorvevia.ui.navigation

import android.content.Intent
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorvevia.ui.AppJobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.library.state.LoadStatus
import app.result.AccountSession
import com.dorvevia.ui.idleMainLooper
import store.AppStore
import storeserver.LibraryEntry
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.dorvevia.infrastructure.rest.file.mountDataVolume
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import com.dorvevia.ui.screens.book.BOOK_ABOUT_DOWNLOAD_TEST_TAG

/**
 * The app's messages: the app-update prompt the start asks the store for, messages waiting their turn in the
 * queue, failed requests (the global exception handler's dialog, an alert, a snackbar), the welcome and the
 * position-sync dialogs.
 */
class MessagesJobTest : AppJobTest() {
    /** The store's latest Android build is the app's own again, and every endpoint and book is back. */
    @After
    fun withdrawTheNewerBuild() {
        server.state.publishRelease("Android", 81, "1.4.2")
        server.state.outOfService.clear()
        server.state.withdrawn.clear()
    }

    @Test
    fun aNewerBuildOnTheStoreIsOfferedAtTheNextStart() {
        // The app's own build (81) is the store's latest: the start asks, and nothing comes up.
        waitForRequest("POST", "/app-version", "\"buildNumber\":81")
        compose.waitForIdle()
        assertEquals(0, count("Update available"))

        server.state.publishRelease("Android", 90, "1.5.0")
        compose.activityRule.scenario.recreate()
        waitForText("Update available")
        assertEquals(1, count("Version 1.5.0 is available."))

        compose.onNodeWithText("Update").performClick()
        compose.waitUntil(5_000) { count("Update available") == 0 }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
    }

    @Test
    fun aSignInFailureWaitsUntilTheUpdatePromptIsClosed() {
        server.state.publishRelease("Android", 90, "1.5.0")
        compose.activityRule.scenario.recreate()
        waitForText("Update available")

        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(AccountSession("reader@example.com", "wrong"))
        waitForRequest("POST", "/account/login", "wrong")
        compose.waitUntil(5_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        assertEquals(0, count("Sign in failed"))

        compose.onNodeWithText("Update").performClick()
        waitForText("Sign in failed")
        assertEquals(1, count("Wrong user name or password."))
        compose.onNodeWithText("Ok").performClick()
        compose.waitUntil(5_000) { count("Sign in failed") == 0 }
    }

    /** A request that fails on the store server: the event bus's error reaches the global exception handler's dialog. */
    @Test
    fun aTrackListTheStoreCannotServeShowsTheServerError() {
        mountDataVolume(RuntimeEnvironment.getApplication())
        server.state.outOfService.add("GET book/*/tracklist")
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Scarlet")
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet").onFirst().tap()
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG).fetchSemanticsNodes().isNotEmpty() }
        val before = server.received.size
        compose.onNodeWithTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG).tap()

        waitForRequest("GET", "/book/au1001/tracklist")
        waitForText("The server request failed for an unknown reason. Please ensure your app is updated to the latest version. " +
            "If the issue persists, restart the app and try again later.")
        assertEquals(1, count("Alert"))
        // The button's load and the download handlers' loads of the list each fail and post the error: Ok closes each.
        var shownAt = System.currentTimeMillis()
        val end = shownAt + 20_000
        while (System.currentTimeMillis() - shownAt < 2_000 && System.currentTimeMillis() < end) {
            idleMainLooper()
            if (count("Alert") > 0) {
                compose.onNodeWithText("Ok").performClick()
                shownAt = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
        assertEquals(0, count("Alert"))
        assertTrue(server.received.drop(before).none { it.path.startsWith("/book/au1001/track/") })
    }

    /** A store load that fails on the server (a search) comes back as an alert with the server's message, through the message queue. */
    @Test
    fun aSearchTheStoreCannotAnswerShowsAnAlert() {
        server.state.outOfService.add("GET store/search")
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Treasure")
        waitForRequest("GET", "/store/search")
        // The server's error body ({"message": ...}) is the alert's text.
        waitForText("Service unavailable")
        assertEquals(1, count("Error"))
        compose.onNodeWithText("Ok").performClick()
        compose.waitUntil(5_000) { idleMainLooper() && count("Service unavailable") == 0 }
        assertEquals(0, count("Treasure Island"))
    }

    /** A book the store withdrew after the search listed it: its about page's 404 comes back as a snackbar through the queue. */
    @Test
    fun aWithdrawnBookShowsTheServerErrorSnackbar() {
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Treasure")
        waitForText("Treasure Island")
        server.state.withdrawn.add("1007")
        compose.onAllNodesWithText("Treasure Island").onFirst().tap()
        waitForRequest("GET", "/book/1007/about")
        waitForText("Unknown server error ")
    }

    /**
     * Log Out puts the demo account in (DefaultLoginUseCase), whose user is welcomed and offered the Account screen;
     * the library under the dialog is the demo account's, asked for with its key.
     */
    @Test
    fun theDemoAccountIsWelcomedAfterLogOut() {
        server.state.account("app.general@company.example")!!.library["au1006"] = LibraryEntry("au1006", 0L)
        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        waitForText("Log Out")
        val before = server.received.size
        compose.onNodeWithText("Log Out").tap()
        waitForRequest("POST", "/account/login", "app.general@company.example")
        waitForText("Welcome")
        assertEquals(1, count("Try App"))
        // The demo account's arrival moves the app to the library (NavigateToLibraryOnLoginSuccess), under the dialog.
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(20_000) { idleMainLooper() && store.state.userState.currentUser?.userName == "app.general@company.example" }
        compose.waitUntil(20_000) {
            idleMainLooper() && server.received.drop(before).any {
                it.path == "/account/library" && server.state.sessions[it.headers["x-api-key"]]?.account?.userName == "app.general@company.example"
            }
        }
        waitForText("The War of the Worlds")

        compose.onNodeWithText("Sign In / Create Account").performClick()
        compose.waitUntil(5_000) { idleMainLooper() && count("Welcome") == 0 }
        waitForText("Create an Account")
    }
}
