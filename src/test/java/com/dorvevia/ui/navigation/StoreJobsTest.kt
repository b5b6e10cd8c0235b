/*
 * Signs in as the reader and moves through the store with the bottom tabs, the Browse tab's Genre
 * tab and the search bar. The tests wait on screen texts and on requests recorded by the fake
 * server. Lazy lists hold only the items near the screen, so the helpers retry scrolling the first
 * scrollable list inside a waitUntil. Each attempt is wrapped in runCatching, so a list that is
 * not yet filled counts as not ready rather than as an error. Two tests reach a book's about page
 * through search, with openPrideAndPrejudice.
 */
package com.dorvevia.ui.navigation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.library.state.LoadStatus
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.GRID_ROW_TEST_TAG
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import org.junit.Test
import org.koin.core.context.GlobalContext
import store.AppStore

/** The store as the signed-in reader sees it: browse, a category's grid, search, a book's about page, its author's page. */
class StoreJobsTest : AppJobTest() {
    private fun openTab(name: String) = compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + name).tap()

    private fun search(term: String) {
        openTab("Search")
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput(term)
    }

    /** The Browse tab's second store tab, scrolled to its top: the "Classics" carousel. */
    private fun openGenreTab() {
        waitForText("Mystery")
        compose.onNodeWithText("Genre").tap()
        compose.waitUntil(20_000) {
            // Scrolling to index 0 brings the list back to its top; the attempt repeats until a
            // scrollable list exists and Classics shows.
            idleMainLooper() && runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0) }.isSuccess && count("Classics") > 0
        }
    }

    /** The Browse tab's genre list, scrolled to [genre], which is tapped; its category page opens, titled with its name alone. */
    private fun openGenre(genre: String) {
        val store = GlobalContext.get().get<AppStore>()
        // The genre list is built from the store's categories, so the test first waits for their
        // loading state in the AppStore to be FINISHED.
        compose.waitUntil(20_000) { idleMainLooper() && store.state.storeCategories.loadingState == LoadStatus.FINISHED }
        openGenreTab()
        compose.waitUntil(20_000) {
            // performScrollToNode throws while the genre is not among the list's items;
            // runCatching turns that into another try.
            idleMainLooper() && runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(genre)) }.isSuccess
        }
        compose.onNodeWithText(genre).tap()
        // The Genre tab label disappearing shows the category page has replaced the browse screen;
        // the genre's name must then be on display as its title.
        compose.waitUntil(20_000) { idleMainLooper() && count("Genre") == 0 }
        compose.onNodeWithText(genre).assertIsDisplayed()
    }

    /** Search "Pride", open the hit's about page. */
    private fun openPrideAndPrejudice() {
        signInAsReader()
        search("Pride")
        waitForText("Pride and Prejudice")
        compose.onAllNodesWithText("Pride and Prejudice").onFirst().tap()
        waitForText("By Jane Austen")
    }

    @Test
    fun browseShowsTheStoresCarousels() {
        signInAsReader()
        openTab("Browse")
        waitForRequest("GET", "/store/browse")
        waitForText("Mystery")
        waitForText("A Study in Scarlet")
        // Under its carousels the Genre tab lists the store's genres; a genre opens its books.
        openGenre("Science Fiction")
        waitForText("The Time Machine")
        waitForText("The War of the Worlds")
    }

    @Test
    fun aOneBookCategoryShowsThatBooksAboutPage() {
        signInAsReader()
        openTab("Browse")
        openGenre("Pirates")
        waitForText("Treasure Island")
        waitForText("By Robert Louis Stevenson")
        waitForText("Narrated by Tobias Reyne")
        compose.onNodeWithText("Description").tap()
        // The description is HTML in an Android TextView.
        compose.waitUntil(20_000) { idleMainLooper() && viewTexts(compose.activity.window.decorView).any { it.startsWith("A boy, a map, a one-legged cook") } }
    }

    /**
     * Walks the view tree depth-first and gathers every TextView's text; other views add nothing.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCategoryGridLoadsItsNextPageAtTheBottom() {
        signInAsReader()
        openTab("Browse")
        val store = GlobalContext.get().get<AppStore>()
        compose.waitUntil(20_000) { idleMainLooper() && store.state.storeCategories.loadingState == LoadStatus.FINISHED }
        openGenreTab()
        compose.onNodeWithText("Classics").tap()
        waitForText("Pride and Prejudice")
        // Tapping Classics must lead to a request for category 2 with page 1.
        compose.waitUntil(20_000) { idleMainLooper() && server.received.any { it.path == "/store/categories/2" && it.query["page"] == "1" } }
        compose.waitUntil(20_000) {
            // Moby-Dick is expected further down the grid, so scrolling to it is retried until the
            // next page has loaded.
            idleMainLooper() && runCatching { compose.onNodeWithTag(GRID_ROW_TEST_TAG).performScrollToNode(hasText("Moby-Dick")) }.isSuccess
        }
    }

    @Test
    fun searchFindsBooksAndSaysWhenNothingMatches() {
        signInAsReader()
        search("Treasure")
        waitForText("Treasure Island")
        waitForRequest("GET", "/store/search")
        // Replacing the text instead of appending runs a new search, for a term the server matches
        // nothing with.
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextReplacement("Treasurezzq")
        waitForText("No Search Results For: \"Treasurezzq\"")
    }

    @Test
    fun aBooksAboutPageShowsItsDetailsAndReviews() {
        openPrideAndPrejudice()
        waitForText("Narrated by Ada Lindqvist")
        compose.onNodeWithText("Details").tap()
        waitForText("Parlour Classics")
        compose.onNodeWithText("Reviews").tap()
        // The reviews are requested only when their tab is opened, from book 1003's reviews path.
        waitForRequest("GET", "/book/1003/about/reviews")
        waitForText("meryton")
    }

    @Test
    fun theAuthorPageShowsTheAuthorsBooks() {
        openPrideAndPrejudice()
        compose.onNodeWithText("By Jane Austen").tap()
        waitForRequest("GET", "/person/author/2")
        compose.waitUntil(20_000) {
            // The author page's books are found by scrolling its first scrollable list until Emma
            // is reached.
            idleMainLooper() && runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Emma")) }.isSuccess
        }
    }
}
