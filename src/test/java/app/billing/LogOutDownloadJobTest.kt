package app.billing

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.book.BookDownloadJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Log out stops the signed-in reader's downloads (PurchaseSyncHandler): on a cellular network the
 * track downloads wait in WorkManager's queue for an unmetered one (the reader is told cellular
 * downloads are off and dismisses it); logging out cancels them.
 */
class LogOutDownloadJobTest : BookDownloadJobTest() {
    @Test
    fun logOutStopsTheDownloads() {
        openLibrary(wifi = false)
        tapScarletsCloud()
        waitForText("Cellular downloads are off")
        compose.onNodeWithText("Cancel").tap()
        val work = WorkManager.getInstance(application)
        fun states() = work.getWorkInfosByTag("DownloadableFile").get().map { it.state }
        compose.waitUntil(20_000) { idleMainLooper() && states().count { it == WorkInfo.State.ENQUEUED } == 3 }
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").tap()
        compose.onNodeWithText("Log Out").tap()
        compose.waitUntil(20_000) { idleMainLooper() && states().all { it == WorkInfo.State.CANCELLED } }
        assertTrue(server.received.none { it.path.startsWith("/book/au1001/track/") })
    }
}
