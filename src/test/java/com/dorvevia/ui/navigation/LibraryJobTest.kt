package com.dorvevia.ui.navigation

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.result.AccountSession
import com.dorvevia.ui.AppHost
import com.dorvevia.ui.MainActivity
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

/**
 * The signed-in reader's library: GET account/library, and the library screen shows both of the
 * reader's audiobooks. Signed in through the app's sign-in
 * use case (the sign-in screen does not open from the Account tab yet).
 */
@RunWith(RobolectricTestRunner::class)
class LibraryJobTest {
    companion object {
        lateinit var server: StoreServer

        @JvmStatic @BeforeClass
        fun startServer() { server = AppHost.startStore() }

        @JvmStatic @AfterClass
        fun stopServer() = AppHost.stopStore(server)
    }

    @get:Rule(order = 0)
    val host = AppHost()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun theReaderSeesTheirLibrary() {
        GlobalContext.get().get<AppStore>().dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        assertTrue(server.received.any { it.method == "GET" && it.path == "/account/library" })
    }
}
