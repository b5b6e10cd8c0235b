package com.dorvevia.ui.navigation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.FILTER_ICON_TEST_TAG
import com.dorvevia.ui.components.core.SORT_ICON_TEST_TAG
import com.dorvevia.ui.components.core.TOP_NAV_LIBRARY_SEARCH_BUTTON_TEST_TAG
import app.audiobook.BookDao
import app.library.copy
import libraryactions.SetLibraryFilters
import storeserver.LibraryEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dorvevia.ui.idleMainLooper
import filter.LibrarySort
import filter.ProgressFilter
import org.koin.core.context.GlobalContext
import store.AppStore

/** The signed-in reader's library (au1001 "A Study in Scarlet", au1003 "Pride and Prejudice"): tabs, search, sort, filters, loading. */
class LibraryJobTest : AppJobTest() {
    private fun openLibrary() {
        signInAsReader()
        compose.waitUntil(20_000) { count("A Study in Scarlet") > 0 && count("Pride and Prejudice") > 0 }
    }

    private fun left(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.left

    /** The radio button on the same row as [label] (only the button of a dialog's option row is clickable). */
    private fun radioOf(label: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        return buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }]
    }

    @Test
    fun theReaderSeesTheirLibrary() {
        openLibrary()
        assertTrue(server.received.any { it.method == "GET" && it.path == "/account/library" })
    }

    /** While the reader's library is on its way (an empty library, not yet loaded), loading cards stand in for the books. */
    @Test
    fun loadingCardsShowUntilTheLibraryArrives() {
        fun loadingCards() = compose.onAllNodesWithTag("loading_card", useUnmergedTree = true).fetchSemanticsNodes().size
        server.holdReplies = Regex("/account/library")
        try {
            signInAsReader()
            compose.waitUntil(10_000) { idleMainLooper() && loadingCards() > 0 }
        } finally {
            server.holdReplies = null
        }
        compose.waitUntil(20_000) { idleMainLooper() && count("A Study in Scarlet") > 0 && loadingCards() == 0 }
    }

    @Test
    fun theEbooksTabShowsItsEmptyMessage() {
        openLibrary()
        compose.onNodeWithText("Ebooks").tap()
        waitForText("You Have 0 Ebooks")
    }

    @Test
    fun searchNarrowsTheLibraryAndAnUnknownTitleFindsNone() {
        openLibrary()
        compose.onNodeWithTag(TOP_NAV_LIBRARY_SEARCH_BUTTON_TEST_TAG).tap()
        compose.onNode(hasSetTextAction()).performTextInput("Scarlet")
        compose.waitUntil(10_000) { idleMainLooper() && count("Pride and Prejudice") == 0 }
        assertTrue(count("A Study in Scarlet") > 0)
        compose.onNode(hasSetTextAction()).performTextInput("zzz")
        waitForText("You Have 0 books")
    }

    @Test
    fun sortingByTitleTwiceReversesTheOrder() {
        openLibrary()
        compose.onNodeWithTag(SORT_ICON_TEST_TAG).tap()
        compose.onNodeWithText("Title").tap()
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(10_000) { idleMainLooper() && store.state.userLibrary.lastFilterConfig.librarySort == LibrarySort.TITLE }
        val scarletFirst = left("A Study in Scarlet") < left("Pride and Prejudice")
        compose.onNodeWithText("Title").tap()
        compose.waitUntil(10_000) { idleMainLooper() && (left("A Study in Scarlet") < left("Pride and Prejudice")) != scarletFirst }
    }

    @Test
    fun theFinishedProgressFilterLeavesNoUnfinishedBook() {
        openLibrary()
        compose.onNodeWithTag(FILTER_ICON_TEST_TAG).tap()
        compose.onNodeWithText("Progress").tap()
        radioOf("Finished").tap()
        compose.onNodeWithText("APPLY").tap()
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(10_000) { idleMainLooper() && store.state.userLibrary.lastFilterConfig.progressFilter == ProgressFilter.FINISHED }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("You Have 0 books")
        assertEquals(0, count("A Study in Scarlet") + count("Pride and Prejudice"))
    }

    @Test
    fun theSeriesFilterLeavesTheSeriesTitle() {
        openLibrary()
        compose.onNodeWithTag(FILTER_ICON_TEST_TAG).tap()
        compose.onNodeWithText("Series").tap()
        waitForText("Sherlock Holmes")
        compose.onNodeWithText("Sherlock Holmes").tap()
        waitForText("Runtime Filter", 10_000)
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { idleMainLooper() && count("Pride and Prejudice") == 0 }
        assertTrue(count("A Study in Scarlet") > 0)
    }

    /** The filters screen's Reset all after a series filter: the filter row says All again and the library lists every title. */
    @Test
    fun resetAllPutsBackEveryTitle() {
        openLibrary()
        compose.onNodeWithTag(FILTER_ICON_TEST_TAG).tap()
        compose.onNodeWithText("Series").tap()
        waitForText("Sherlock Holmes")
        compose.onNodeWithText("Sherlock Holmes").tap()
        compose.waitUntil(10_000) { idleMainLooper() && count("Runtime Filter") > 0 && count("Sherlock Holmes") > 0 }
        compose.onNodeWithText("Reset all").tap()
        compose.waitUntil(10_000) { idleMainLooper() && count("Sherlock Holmes") == 0 }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { idleMainLooper() && count("Pride and Prejudice") > 0 && count("A Study in Scarlet") > 0 }
    }

    /** Runtimes: A Study in Scarlet 13 s, Pride and Prejudice 15 s (the longest, the slider's end); the range 0 to 0.9 of it keeps Scarlet only. */
    @Test
    fun theRuntimeFilterListsOnlyTheBooksInItsRange() {
        openLibrary()
        compose.onNodeWithTag(FILTER_ICON_TEST_TAG).tap()
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(10_000) { idleMainLooper() && store.state.userLibrary.maxLibraryRuntime.millis > 0 }
        compose.onNodeWithText("Runtime Filter").tap()
        val thumbs = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress) and hasAnyAncestor(isDialog()))
        thumbs[1].performSemanticsAction(SemanticsActions.SetProgress) { it(0.9f) }
        compose.onNodeWithText("APPLY").tap()
        compose.waitUntil(10_000) { idleMainLooper() && store.state.userLibrary.lastFilterConfig.runtimeFilter != null }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { idleMainLooper() && count("Pride and Prejudice") == 0 }
        assertTrue(count("A Study in Scarlet") > 0)
    }

    /**
     * The store puts the reader's Pride and Prejudice in a series later. A library load only adds and drops titles; the
     * next start with the saved session runs the library sync (LibrarySyncer), which stores the stored titles' details.
     */
    @Test
    fun theNextStartTakesTheStoresNewSeriesOfAStoredTitle() {
        openLibrary()
        val pride = server.state.catalog.books.first { it.sku == "au1003" }
        pride.series = "Bennet Family"
        try {
            compose.activityRule.scenario.recreate()
            val store = GlobalContext.get().get<AppStore>()
            compose.waitUntil(20_000) { idleMainLooper() && store.state.userLibrary.allUserBooks.any { (it as BookDao).seriesInfo?.seriesName == "Bennet Family" } }
            compose.onNodeWithTag(FILTER_ICON_TEST_TAG).tap()
            compose.onNodeWithText("Series").tap()
            waitForText("Bennet Family", 10_000)
        } finally {
            pride.series = null
        }
    }

    /** A title bought elsewhere, and two pulls to refresh at once: both loads find it new on the server. */
    @Test
    fun twoRefreshesAtOnceAddANewTitleOnce() {
        openLibrary()
        server.state.account("reader@example.com")!!.library["au1002"] = LibraryEntry("au1002", System.currentTimeMillis())
        val store = GlobalContext.get().get<AppStore>()
        repeat(2) { store.dispatch(SetLibraryFilters(store.state.userLibrary.lastFilterConfig.copy(isUserRefresh = true))) }
        fun signOfTheFour() = store.state.userLibrary.allUserBooks.count { (it as BookDao).sku == "au1002" }
        compose.waitUntil(20_000) { idleMainLooper() && server.received.count { it.path == "/account/library" } >= 3 && signOfTheFour() > 0 }
        assertEquals(1, signOfTheFour())
        // The later load still reads the plan after its last request; the app stops (and Koin with it) only after that.
        Thread.sleep(2_000)
        idleMainLooper()
    }
}
