package com.dorvevia.ui.navigation

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import com.dorvevia.ui.screens.LIBRARY_GRID_CARD_MENU_TEST_TAG
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.dorvevia.infrastructure.rest.file.mountDataVolume
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.idleMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/**
 * Multi-select in the library (its own class: it marks the reader's books finished on the store server, which the
 * library tests' filters would see): a long press selects a book, a tap a second one, the selection bar's menu marks both; a card's own menu marks its
 * book unfinished (the selection bar's Mark as Unfinished takes the same MarkBooksFinished with false).
 * The download test runs first (name order): WorkManager stays bound to the application of the class's first test.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LibrarySelectionJobTest : AppJobTest() {
    private fun chooseFromSelectionMenu(item: String) {
        val selectionMenu = hasClickAction() and hasAnySibling(hasContentDescription("Select All Icon")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.onNode(selectionMenu).tap()
        waitForText(item, 10_000)
        compose.onNodeWithText(item).tap()
    }

    /** On Wi-Fi with room on the device: each book's cloud icon downloads its three tracks; both selected, Remove Download and the prompt's Remove delete them all (its Cancel keeps them). */
    @Test
    fun aBookSelectionHasAllItsDownloadsRemoved() {
        val application = RuntimeEnvironment.getApplication()
        mountDataVolume(application)
        shadowOf(application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        signInAsReader()
        waitForText("A Study in Scarlet")
        fun cloudOf(title: String) = hasContentDescription("Stored In Cloud") and
            hasAnyAncestor(hasTestTag("library_grid_item") and hasAnyDescendant(hasText(title)))
        fun inCloud(title: String) = compose.onAllNodes(cloudOf(title), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        fun files() = File(application.filesDir, "downloadable-files/downloaded").list()?.size ?: 0
        val titles = listOf("A Study in Scarlet", "Pride and Prejudice")
        titles.forEachIndexed { i, title ->
            compose.onNode(cloudOf(title), useUnmergedTree = true).tap()
            compose.waitUntil(60_000) { idleMainLooper() && files() == 3 * (i + 1) && !inCloud(title) }
        }
        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        compose.onNodeWithText("Pride and Prejudice").tap()
        waitForText("2 Books Selected", 10_000)
        chooseFromSelectionMenu("Remove Download")
        waitForText("Remove the downloaded files of the selected titles from this device?", 10_000)
        compose.onNodeWithText("Cancel").tap()
        compose.waitUntil(10_000) { idleMainLooper() && count("Cancel") == 0 }
        assertEquals(6, files())
        chooseFromSelectionMenu("Remove Download")
        waitForText("Remove the downloaded files of the selected titles from this device?", 10_000)
        compose.onNodeWithText("Remove").tap()
        compose.waitUntil(20_000) { idleMainLooper() && files() == 0 && titles.all { inCloud(it) } && count("2 Books Selected") == 0 }
    }

    /** A finished book marked Not Started: PUT is-finished false, its Finished label goes and the selection closes. */
    @Test
    fun markNotStartedClearsTheFinishedMark() {
        server.state.account("reader@example.com")!!.library.let { it["au1001"]!!.finished = true; it["au1003"]!!.finished = false }
        signInAsReader()
        compose.waitUntil(20_000) { idleMainLooper() && count("Pride and Prejudice") > 0 && count("Finished") == 1 }
        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        val before = server.received.size
        chooseFromSelectionMenu("Mark as Not Started")
        compose.waitUntil(20_000) { idleMainLooper() && server.received.drop(before).any { it.method == "PUT" && it.path == "/book/au1001/is-finished" && "false" in it.body } }
        compose.waitUntil(10_000) { idleMainLooper() && count("Finished") == 0 && count("1 Book Selected") == 0 }
    }

    @Test
    fun selectedBooksAreMarkedFinishedOnTheServer() {
        signInAsReader()
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        compose.onNodeWithText("Pride and Prejudice").tap()
        waitForText("2 Books Selected", 10_000)
        chooseFromSelectionMenu("Mark as Finished")
        waitForRequest("PUT", "/book/au1001/is-finished", "true")
        waitForRequest("PUT", "/book/au1003/is-finished", "true")
        assertNotEquals(0, count("Finished"))
    }

    /** A finished book's own card menu: Mark as Unfinished goes to the server (PUT is-finished false), and the menu then offers Mark as Finished. */
    @Test
    fun aCardMenuMarksAFinishedBookUnfinished() {
        server.state.account("reader@example.com")!!.library.values.forEach { it.finished = true }
        signInAsReader()
        compose.waitUntil(20_000) { idleMainLooper() && count("Pride and Prejudice") > 0 && count("Finished") == 2 }
        val cardMenu = hasClickAction() and hasParent(hasTestTag(LIBRARY_GRID_CARD_MENU_TEST_TAG))
        compose.onAllNodes(cardMenu, useUnmergedTree = true).onFirst().tap()
        waitForText("Mark as Unfinished", 10_000)
        compose.onNodeWithText("Mark as Unfinished").tap()
        compose.waitUntil(20_000) { idleMainLooper() && server.received.any { it.method == "PUT" && it.path.endsWith("/is-finished") && "false" in it.body } }
        compose.onAllNodes(cardMenu, useUnmergedTree = true).onFirst().tap()
        waitForText("Mark as Finished", 10_000)
    }
}
