package com.dorvevia.ui.navigation

import com.dorvevia.ui.AppJobTest
import androidx.compose.ui.test.onAllNodesWithText
import app.result.AccountSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/**
 * The signed-in reader's library: GET account/library, and the library screen shows both of the
 * reader's audiobooks. Signed in through the app's sign-in
 * use case (the sign-in screen does not open from the Account tab yet).
 */
class LibraryJobTest : AppJobTest() {
    @Test
    fun theReaderSeesTheirLibrary() {
        GlobalContext.get().get<AppStore>().dispatch(AccountSession("reader@example.com", "listen123"))
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        assertTrue(server.received.any { it.method == "GET" && it.path == "/account/library" })
    }
}
