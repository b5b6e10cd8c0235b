package app.book

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.database.AppDatabase
import com.dorvevia.ui.idleMainLooper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import storeserver.LibraryEntry

/**
 * The Downloader's checks on the library's cloud icon, shown by ErrorViewModel's dialogs: a
 * pre-order is refused; on a metered network with the reader's cellular downloads off the tracks
 * wait and the reader is told, and the dialog's Enable turns the setting on and starts them. (The
 * download limit is the Unlimited plan's: this Downpour build has none.)
 */
class DownloadChecksJobTest : BookDownloadJobTest() {
    @Test
    fun aPreOrderIsRefusedAndCellularDownloadsWaitUntilEnabled() {
        // Moby-Dick (au1008) is released in 2031: the reader holds it as a pre-order.
        server.state.account("reader@example.com")!!.library["au1008"] = LibraryEntry("au1008", System.currentTimeMillis())
        openLibrary(wifi = false) // Robolectric's device is on a metered cellular network
        waitForText("Moby-Dick")
        compose.onNode(inCloud("Moby-Dick"), useUnmergedTree = true).tap()
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodesWithText("Moby-Dick is a pre-order. You can download it when it is released in ", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Ok").tap()

        tapScarletsCloud()
        waitForText("Downloading over a cellular network is not enabled in the settings.")
        assertTrue(server.received.none { it.path.startsWith("/book/au1001/track/") || it.path.startsWith("/book/au1008/track/") })
        compose.onNodeWithText("Enable").tap()
        waitForTheBookOnDisk()
        assertTrue(GlobalContext.get().get<AppDatabase>().userDao().observeLoggedInUser().executeAsOne().cellDownloadsAllowed)
    }
}
