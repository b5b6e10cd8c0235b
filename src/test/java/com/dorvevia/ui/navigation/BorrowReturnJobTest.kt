package com.dorvevia.ui.navigation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.library.state.LoadStatus
import app.result.DefaultLoginUseCase
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.GRID_ITEM_DROP_DOWN_MENU_TEST_TAG
import com.dorvevia.ui.screens.LIBRARY_GRID_CARD_MENU_TEST_TAG
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/**
 * Borrowing with credits from a search result and returning a title from the library card. The
 * reader (5 credits) owns au1001 and au1003; the app's plan is Downpour, while the credit purchase
 * requires Unlimited.
 */
class BorrowReturnJobTest : AppJobTest() {
    private fun openMenu(tag: String) =
        compose.onAllNodes(hasClickAction() and hasParent(hasTestTag(tag)), useUnmergedTree = true).onFirst().tap()

    private fun borrowFromSearch(term: String, title: String) {
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput(term)
        waitForText(title)
        openMenu(GRID_ITEM_DROP_DOWN_MENU_TEST_TAG)
        compose.onNodeWithText("Borrow").tap()
    }

    @Test
    fun aReturnedTitleLeavesTheLibrary() {
        signInAsReader()
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        openMenu(LIBRARY_GRID_CARD_MENU_TEST_TAG)
        compose.onNodeWithText("Return").tap()
        compose.onNodeWithText("Delete").tap()
        waitForRequest("PATCH", "/account/library")
        compose.waitUntil(10_000) { idleMainLooper() && count("A Study in Scarlet") + count("Pride and Prejudice") == 1 }
        assertEquals(1, server.state.account("reader@example.com")!!.library.size)
    }

    /** The purchase runs in the app's background scope, whose failures reach the thread's uncaught-exception handler. */
    @Test
    fun borrowingWithCreditsIsRefusedOnTheAppsPlan() {
        val failures = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            signInAsReader()
            borrowFromSearch("Time Machine", "The Time Machine")
            compose.waitUntil(10_000) { failures.isNotEmpty() }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertTrue(failures.single() is IllegalArgumentException)
        assertFalse(server.received.any { it.path.startsWith("/account/add-to-library") })
        assertEquals(5, server.state.account("reader@example.com")!!.credits)
    }

    /** The demo account signs in through the app's default login (as after a sign-out). */
    @Test
    fun aDemoAccountCannotBorrow() {
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(15_000) { idleMainLooper() && store.state.userState.status == LoadStatus.FINISHED }
        store.dispatch(DefaultLoginUseCase())
        compose.waitUntil(20_000) { idleMainLooper() && store.state.userState.currentUser?.isDemoAccount == true }
        // The demo login may welcome the user first (sign in, or try the app).
        if (runCatching { waitForText("Try App", 5_000) }.isSuccess) compose.onNodeWithText("Try App").tap()
        borrowFromSearch("Time Machine", "The Time Machine")
        waitForText("A demo account cannot borrow titles.")
    }
}
