package com.dorvevia.ui.navigation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import com.dorvevia.ui.screens.LIBRARY_GRID_CARD_MENU_TEST_TAG
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.dorvevia.ui.AppJobTest
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * Multi-select in the library (its own class: it marks the reader's books finished on the store server, which the
 * library tests' filters would see): a long press selects a book, a tap a second one, the selection bar's menu marks both; a card's own menu marks its book.
 */
class LibrarySelectionJobTest : AppJobTest() {
    @Test
    fun selectedBooksAreMarkedFinishedOnTheServer() {
        signInAsReader()
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        compose.onNodeWithText("Pride and Prejudice").tap()
        waitForText("2 Books Selected", 10_000)
        val selectionMenu = hasClickAction() and hasAnySibling(hasContentDescription("Select All Icon")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        compose.onNode(selectionMenu).tap()
        compose.onNodeWithText("Mark as Finished").tap()
        waitForRequest("PUT", "/book/au1001/is-finished", "true")
        waitForRequest("PUT", "/book/au1003/is-finished", "true")
        assertNotEquals(0, count("Finished"))
    }

    /** A card's own menu: Mark as Finished (or Unfinished, if the other test here ran first) goes to the server, and the menu then offers the other. */
    @Test
    fun aCardMenuMarksItsBookFinishedOrUnfinished() {
        signInAsReader()
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
        val cardMenu = hasClickAction() and hasParent(hasTestTag(LIBRARY_GRID_CARD_MENU_TEST_TAG))
        compose.onAllNodes(cardMenu, useUnmergedTree = true).onFirst().tap()
        val finish = count("Mark as Finished") > 0
        compose.onNodeWithText(if (finish) "Mark as Finished" else "Mark as Unfinished").tap()
        compose.waitUntil(20_000) { server.received.any { it.method == "PUT" && it.path.endsWith("/is-finished") && "$finish" in it.body } }
        compose.onAllNodes(cardMenu, useUnmergedTree = true).onFirst().tap()
        waitForText(if (finish) "Mark as Unfinished" else "Mark as Finished", 10_000)
    }
}
