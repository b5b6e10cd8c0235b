package app.book

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performScrollTo
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.screens.SEARCH_BAR_TEST_TAG
import com.dorvevia.ui.screens.book.BOOK_ABOUT_DOWNLOAD_TEST_TAG
import com.dorvevia.infrastructure.rest.file.mountDataVolume
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.idleMainLooper
import com.dorvevia.ui.screens.LIBRARY_GRID_CARD_MENU_TEST_TAG
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/**
 * The download jobs' device and steps: the data volume mounted, the reader signed in on the
 * library, and A Study in Scarlet's card (cloud icon, menu). Each job is its own test class, so each
 * runs in its own JVM: WorkManager and the app's context holder are process-wide.
 */
abstract class BookDownloadJobTest : AppJobTest() {
    val application get() = RuntimeEnvironment.getApplication()

    /** The cloud icon (not downloaded) on the library card of [title]. */
    fun inCloud(title: String) = hasContentDescription("Stored In Cloud") and
        hasAnyAncestor(hasTestTag("library_grid_item") and hasAnyDescendant(hasText(title)))

    val scarletInCloud = inCloud("A Study in Scarlet")

    fun downloadedFiles() = File(application.filesDir, "downloadable-files/downloaded").list()?.size ?: 0

    fun scarletInCloudShown() = compose.onAllNodes(scarletInCloud, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The reader signed in on the library, on Wi-Fi (or on the metered cellular network Robolectric starts with). */
    fun openLibrary(wifi: Boolean = true) {
        mountDataVolume(application)
        // As on a device, the app runs in its package's default process (Robolectric leaves
        // ApplicationInfo.processName unset on API 28+; WorkManager then takes the app for a secondary
        // process and its in-process scheduler runs no work).
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        if (wifi) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        }
        // The network reaches the internet (validated), as a device's does: WorkManager's "connected" constraint asks for it.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        signInAsReader()
        waitForText("A Study in Scarlet")
    }

    fun tapScarletsCloud() = compose.onNode(scarletInCloud, useUnmergedTree = true).tap()

    /** The store sent each of the book's three tracks, they lie verified in the downloaded files, and the card shows no cloud. */
    fun waitForTheBookOnDisk() {
        compose.waitUntil(30_000) { idleMainLooper() && listOf("track01", "track02", "track03").all { track -> server.received.any { it.path == "/book/au1001/track/$track" } } }
        compose.waitUntil(30_000) { idleMainLooper() && downloadedFiles() == 3 && !scarletInCloudShown() }
    }

    /** A Study in Scarlet's card menu, opened, and its [item] chosen. */
    fun chooseFromScarletsMenu(item: String) {
        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag(LIBRARY_GRID_CARD_MENU_TEST_TAG)) and
            hasAnyAncestor(hasTestTag("library_grid_item") and hasAnyDescendant(hasText("A Study in Scarlet"))), useUnmergedTree = true).tap()
        waitForText(item, 10_000)
        compose.onNodeWithText(item).tap()
    }

    /** The reader's A Study in Scarlet, found by search, its details open and Download tapped. */
    fun tapDownloadInScarletsDetails() {
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Search").tap()
        compose.onNodeWithTag(SEARCH_BAR_TEST_TAG).performTextInput("Scarlet")
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet").onFirst().tap()
        compose.waitUntil(20_000) { idleMainLooper() && compose.onAllNodes(hasTestTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG)).fetchSemanticsNodes().isNotEmpty() }
        tapShownDownloadButton("Download")
    }

    /** The details' download button, scrolled to, seen on the screen beside Play Now with its [label], then tapped. */
    fun tapShownDownloadButton(label: String) =
        compose.onNode(hasTestTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG) and hasText(label)).performScrollTo().assertIsDisplayed().tap()
}
