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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's messages: the app-update prompt the start asks the store for, and messages waiting their turn. */
class MessagesJobTest : AppJobTest() {
    /** The store's latest Android build is the app's own again. */
    @After
    fun withdrawTheNewerBuild() = server.state.publishRelease("Android", 81, "1.4.2")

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
}
