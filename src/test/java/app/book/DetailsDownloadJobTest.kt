package app.book

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextReplacement
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import com.dorvevia.ui.screens.book.BOOK_ABOUT_DOWNLOAD_TEST_TAG
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Downloading a book from its details' Download button (queueBookDownload -> DownloadBookAction ->
 * Downloader): the reader's own book, found by search; while its last track is still on its way the
 * library card shows the download's progress (ring and "Download: N%"); then its tracks land on disk
 * and the card shows it downloaded. Then the details show each book's own download: Pride and Prejudice, never
 * downloaded, offers Download; Scarlet offers Remove Download, which deletes its files.
 */
class DetailsDownloadJobTest : BookDownloadJobTest() {
    private val onScarletsCard = hasAnyAncestor(hasTestTag("library_grid_item") and hasAnyDescendant(hasText("A Study in Scarlet")))

    /** The percent of the card's "Download: N%" label, null while none shows. */
    private fun shownPercent(): Int? = compose.onAllNodes(onScarletsCard, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
        .firstNotNullOfOrNull { Regex("Download: (\\d+)%").matchEntire(it.text)?.groupValues?.get(1)?.toInt() }

    /** The values of the progress rings on the card. */
    private fun ringValues(): List<Float> = compose.onAllNodes(onScarletsCard, useUnmergedTree = true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrElseNullable(SemanticsProperties.ProgressBarRangeInfo) { null }?.current }

    /** Back from the details the Search tab shows, [title]'s details from the search for [query]. */
    private fun openDetailsFromSearch(query: String, title: String) {
        compose.waitUntil(10_000) { idleMainLooper() && compose.onAllNodes(hasTestTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG)).fetchSemanticsNodes().isNotEmpty() }
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { idleMainLooper() && compose.onAllNodes(hasTestTag(SEARCH_BAR_TEST_TAG)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextReplacement(query)
        waitForText(title)
        compose.onAllNodesWithText(title).onFirst().tap()
    }

    private fun waitForDownloadButton(text: String) = compose.waitUntil(20_000) {
        idleMainLooper() && compose.onAllNodes(hasTestTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG) and hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theDetailsDownloadButtonDownloadsTheBook() {
        openLibrary()
        // A slow network: the last track's reply waits until the progress has been seen.
        server.holdReplies = Regex("/book/au1001/track/track03")
        try {
            tapDownloadInScarletsDetails()
            compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").tap()
            waitForText("A Study in Scarlet")
            // Two of the three tracks landed: a part of the book, with the stop sign.
            compose.waitUntil(30_000) { idleMainLooper() && shownPercent() in 1..99 &&
                compose.onAllNodes(hasContentDescription("Stop Download") and onScarletsCard, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            val percent = shownPercent()!!
            // The ring shows the same share of the book (beside its full black backing ring).
            assertTrue("rings ${ringValues()} for $percent%", ringValues().any { it > 0f && it < 1f && Math.abs(it - percent / 100f) < 0.001f })
            assertTrue(!scarletInCloudShown())
        } finally {
            server.holdReplies = null
        }
        waitForTheBookOnDisk()
        compose.waitUntil(10_000) { idleMainLooper() && compose.onAllNodesWithText("A Study in Scarlet").fetchSemanticsNodes().isNotEmpty() && !scarletInCloudShown() && shownPercent() == null }
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        openDetailsFromSearch("Pride", "Pride and Prejudice")
        waitForDownloadButton("Download")
        openDetailsFromSearch("Scarlet", "A Study in Scarlet")
        waitForDownloadButton("Remove Download")
        tapShownDownloadButton("Remove Download")
        compose.waitUntil(20_000) { idleMainLooper() && downloadedFiles() == 0 }
        waitForDownloadButton("Download")
    }
}
