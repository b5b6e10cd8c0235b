package app.book

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import org.junit.Test

/**
 * Downloading a book from its details' Download button (queueBookDownload -> DownloadBookAction ->
 * Downloader): the reader's own book, found by search; its tracks land on disk and the library
 * card shows it downloaded.
 */
class DetailsDownloadJobTest : BookDownloadJobTest() {
    @Test
    fun theDetailsDownloadButtonDownloadsTheBook() {
        openLibrary()
        tapDownloadInScarletsDetails()
        waitForTheBookOnDisk()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").tap()
        waitForText("A Study in Scarlet")
        compose.waitUntil(10_000) { idleMainLooper() && compose.onAllNodesWithText("A Study in Scarlet").fetchSemanticsNodes().isNotEmpty() && !scarletInCloudShown() }
    }
}
