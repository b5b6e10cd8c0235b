/*
 * Turns on the "Delete finished books" setting from the Account tab's settings, then downloads A
 * Study in Scarlet from its library cloud icon and marks it finished. It expects the
 * downloaded-files folder to become empty. It builds on BookDownloadJobTest's steps: openLibrary
 * signs the reader in, tapScarletsCloud and waitForTheBookOnDisk bring the three tracks to disk,
 * and chooseFromScarletsMenu picks the card menu item.
 */
package app.billing

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import app.book.BookDownloadJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import org.junit.Test

/** With "Delete finished books" on, marking a downloaded book finished deletes its files (ConsumptionHandler). */
class AutoDeleteJobTest : BookDownloadJobTest() {
    @Test
    fun aFinishedBookIsDeletedWhenSetTo() {
        openLibrary()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").tap()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).tap()
        waitForText("Delete finished books")
        val row = compose.onNodeWithText("Delete finished books").performScrollTo().fetchSemanticsNode().boundsInRoot
        // The switch has no text of its own, so it is found by position: the first toggleable node
        // whose vertical centre falls within the label row's top..bottom bounds.
        val switch = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().first { it.boundsInRoot.center.y in row.top..row.bottom }
        compose.onNode(SemanticsMatcher("the row's switch") { it.id == switch.id }).tap()
        // A back press leaves the settings screen, so the bottom navigation's Library tab can be
        // tapped.
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").tap()
        waitForText("A Study in Scarlet")
        tapScarletsCloud()
        waitForTheBookOnDisk()
        chooseFromScarletsMenu("Mark as Finished")
        // Three files were on disk after waitForTheBookOnDisk, so reaching zero within 20 seconds
        // shows that marking the book finished removed them.
        compose.waitUntil(20_000) { idleMainLooper() && downloadedFiles() == 0 }
    }
}
