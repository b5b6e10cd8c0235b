/*
 * Runs the app under Robolectric and checks work that no single screen owns: listening time
 * uploaded, store actions as Sentry breadcrumbs, an offline finished-mark syncing later, analytics
 * events, stale track files removed, and a Wi-Fi-bound download released. A shadow records each
 * FirebaseAnalytics.logEvent call in a shared static list before running the library's own method,
 * so tests can assert on event names and bundle values. Each test signs in, drives the UI through
 * Compose semantics, and polls with deadlines while idling the main looper, where the app posts
 * its work.
 */
package app.analytics

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.dorvevia.ui.AppJobTest
import com.dorvevia.ui.components.core.BOTTOM_NAV_ITEM_TEST_TAG
import com.dorvevia.ui.idleMainLooper
import io.sentry.Sentry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import playback.CustomCommandHandler
import android.os.Bundle
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkManager
import com.dorvevia.infrastructure.rest.file.mountDataVolume
import com.dorvevia.ui.components.core.SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test observation only: the app's calls into the real FirebaseAnalytics are recorded, then carried
 * out by the library itself. Under Robolectric the library drops them: its measurement never starts
 * (GooglePlayServicesMissingManifestValueException: the com.google.android.gms.version meta-data a
 * Gradle build merges into the manifest is missing here), and logs nothing for them.
 */
@Implements(FirebaseAnalytics::class)
class RecordedFirebaseAnalytics {
    /**
     * The shadowed instance, which the reflector needs in order to reach the library's own
     * logEvent.
     */
    @RealObject lateinit var real: FirebaseAnalytics

    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // A copy: the library may take the bundle apart.
        logged += name to params?.let { Bundle(it) }
        // The Direct call runs the unshadowed method; calling real.logEvent here would come back
        // into this shadow and recurse.
        reflector(Through::class.java, real).logEvent(name, params)
    }

    @ForType(FirebaseAnalytics::class)
    interface Through {
        /**
         * Direct skips the shadow and invokes the library's code.
         */
        @org.robolectric.util.reflector.Direct
        fun logEvent(name: String, params: Bundle?)
    }

    companion object {
        /**
         * Static and shared across tests; a test that reads it clears it first. Copy-on-write lets
         * the test iterate while events may be added from other threads.
         */
        val logged = CopyOnWriteArrayList<Pair<String, Bundle?>>()
    }
}

/**
 * The app's background work: listening time while a book plays, the crash reporter's trail, the
 * connectivity watch, Firebase events and screen views, the offline-file sync after a library load.
 */
@Config(shadows = [RecordedFirebaseAnalytics::class])
class BackgroundJobsTest : AppJobTest() {
    /**
     * Polls for up to millis; idleMainLooper() is evaluated first on every check, so pending main
     * tasks run before the condition is read.
     */
    private fun waitFor(millis: Long = 20_000, condition: () -> Boolean) = compose.waitUntil(millis) { idleMainLooper() && condition() }

    @Test
    fun listeningTimeIsUploadedWhenPlaybackStops() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        // Starts playback of au1001 through the media-session URI path rather than the UI.
        CustomCommandHandler(host.service).onPrepareFromUri(Uri.parse("BSA://play-audio?sku=au1001&playWhenReady=true"), true, null)
        val player = host.service.exoPlayer
        waitFor(30_000) { player.isPlaying }
        // About 2 s of playing, on the device's clock (which moves only when the test moves it) and the wall clock.
        repeat(100) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        // The pause is the stop that should trigger the upload.
        player.pause()

        // Waits for the upload request itself before reading the fake server's state.
        waitFor { server.received.any { it.method == "POST" && it.path == "/duration-events" } }
        // Sums the seconds of all au1001 events on the account; the !! fails the test if the
        // account is missing.
        val seconds = server.state.account("reader@example.com")!!.events.filter { it.book.sku == "au1001" }.sumOf { it.seconds }
        // Asks for at least 1 s out of roughly 2 s played, leaving slack for timing.
        assertTrue("$seconds s", seconds >= 1.0)
    }

    @Test
    fun theStoreActionsAreSentryBreadcrumbs() {
        // The app's Sentry (release settings, placeholder DSN): nothing leaves this test.
        Sentry.getCurrentHub().options.setBeforeSend { _, _ -> null }

        signInAsReader()
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        waitForText("reader@example.com")
        var crumbs = emptyList<String>()
        // Copies the breadcrumbs out as "category: message", the form the expected strings use
        // (loggerMiddleware's "Action: " text).
        Sentry.configureScope { scope -> crumbs = scope.breadcrumbs.map { "${it.category}: ${it.message}" } }
        // containsAll ignores order and other breadcrumbs.
        assertTrue(crumbs.toString(), crumbs.containsAll(listOf("StoreLogger: Action: AccountSession", "StoreLogger: Action: UserDataSuccess")))
    }

    @Test
    fun aBookMarkedFinishedOfflineReachesTheServerWhenTheNetworkComesBack() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        // The online network info is kept so it can be restored later.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // A disconnected Wi-Fi network is set before the mark, so the mark cannot reach the server
        // yet.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))

        // A long click enters selection mode with this book selected.
        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        // Matches the clickable sibling of the Select All icon that has no content description of
        // its own; clicking it offers Mark as Finished.
        compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("Select All Icon")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Mark as Finished").performSemanticsAction(SemanticsActions.OnClick)
        // A real 2 s lets any request go out, and idling runs posted tasks, so the none check
        // means something.
        Thread.sleep(2_000)
        idleMainLooper()
        assertTrue(server.received.none { it.path == "/book/au1001/is-finished" })

        // The watch loop checks the network every 10 s and syncs the pending mark once it is back.
        connectivity.setActiveNetworkInfo(online)
        // 25 s covers one 10 s network check plus the sync; the PUT body must carry true.
        waitFor(25_000) { server.received.any { it.method == "PUT" && it.path == "/book/au1001/is-finished" && "true" in it.body } }
    }

    /** What the app handed to the real FirebaseAnalytics (recorded by the shadow, then carried out by the library). */
    private fun firebaseGot(name: String, key: String, value: String) =
        RecordedFirebaseAnalytics.logged.any { it.first == name && it.second?.getString(key) == value }

    @Test
    fun signingInATabAndTheTrackListAreLoggedToFirebase() {
        // Cleared because the list is shared with earlier tests.
        RecordedFirebaseAnalytics.logged.clear()
        signInAsReader()
        // LOGIN with userName comes from analyticsMiddleware on UserDataSuccess.
        waitFor { firebaseGot(FirebaseAnalytics.Event.LOGIN, "userName", "reader@example.com") }

        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        waitFor { firebaseGot(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "accountroot") }
        // Reselecting the current tab is no screen view.
        val views = RecordedFirebaseAnalytics.logged.size
        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        idleMainLooper()
        // Counting from the saved size looks only at events after the second click.
        assertTrue(RecordedFirebaseAnalytics.logged.drop(views).none { it.first == FirebaseAnalytics.Event.SCREEN_VIEW })

        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Library").performClick()
        waitForText("A Study in Scarlet")
        compose.onAllNodesWithText("A Study in Scarlet")[0].tap()
        // Advances the looper 20 ms at a time until the player holds three media items.
        compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); host.service.exoPlayer.mediaItemCount == 3 }
        // VIEW_ITEM with set_active_book comes from analyticsMiddleware on a SuccessBook that has
        // an active product.
        waitFor { firebaseGot(FirebaseAnalytics.Event.VIEW_ITEM, "set_active_book", "au1001") }
        compose.onNodeWithTag("player_track_list_top_button").tap()
        waitForText("Part Three")
        waitFor { firebaseGot(FirebaseAnalytics.Event.SCREEN_VIEW, FirebaseAnalytics.Param.SCREEN_NAME, "book/tracklist") }
        // Every screen view so far must name MainActivity as its screen class.
        assertTrue(RecordedFirebaseAnalytics.logged.filter { it.first == FirebaseAnalytics.Event.SCREEN_VIEW }
            .all { it.second?.getString(FirebaseAnalytics.Param.SCREEN_CLASS) == "MainActivity" })
    }

    @Test
    fun aLibraryRefreshRemovesTrackFilesNoBookKeepsOffline() {
        // Created before sign-in, so the files below exist when the sync runs.
        val downloaded = File(RuntimeEnvironment.getApplication().filesDir, "downloadable-files/downloaded").apply { mkdirs() }
        // Named like a track id, but no offline book keeps it, so the sync should delete it.
        val stale = File(downloaded, "4242").apply { writeText("a track of a book no longer kept offline") }
        // Harmless: a file whose name is no track id is not the sync's to remove.
        val foreign = File(downloaded, "notes.txt").apply { writeText("not a track") }
        signInAsReader()
        waitForText("A Study in Scarlet")
        // The library load starts the sync; the file's deletion is the signal.
        waitFor { !stale.exists() }
        // Checked after the stale file is gone, so the sync has already passed over this folder.
        assertTrue(foreign.exists())
    }
}

/**
 * A download waiting for Wi-Fi on a cellular network starts once the reader allows cellular
 * downloads (DownloadStateHandler -> DownloadManager.setNetworkType re-queues it). Its own class:
 * WorkManager is process-wide, bound to the first test's application.
 */
class WaitingDownloadJobTest : AppJobTest() {
    /**
     * Scrolls the label into view, then takes the first toggleable node whose vertical center lies
     * within the label's bounds; with no match, indexOfFirst gives -1 and the lookup throws.
     */
    private fun switchOf(label: String): SemanticsNodeInteraction {
        val row = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot
        val switches = compose.onAllNodes(isToggleable())
        return switches[switches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }]
    }

    @Test
    fun aDownloadWaitingForWifiStartsWhenCellularIsAllowed() {
        val application = RuntimeEnvironment.getApplication()
        mountDataVolume(application)
        // The device is on a working (validated) cellular network.
        val manager = application.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        // Network info alone is not enough; these capabilities make the active network cellular,
        // internet-capable and validated.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        signInAsReader()
        waitForText("A Study in Scarlet")
        // The unmerged tree exposes the cloud icon's own description inside the book's grid item;
        // tapping it queues the download.
        compose.onNode(hasContentDescription("Stored In Cloud") and hasAnyAncestor(hasTestTag("library_grid_item") and
            hasAnyDescendant(hasText("A Study in Scarlet"))), useUnmergedTree = true).tap()
        val work = WorkManager.getInstance(application)
        // Waits until three work items tagged DownloadableFile are queued.
        compose.waitUntil(20_000) { idleMainLooper() && work.getWorkInfosByTag("DownloadableFile").get().size == 3 }
        Thread.sleep(2_000)
        idleMainLooper()
        // No track request after a real 2 s shows the queued work is held back on cellular.
        assertTrue(server.received.none { it.path.startsWith("/book/au1001/track/track0") })

        compose.onNodeWithTag(BOTTOM_NAV_ITEM_TEST_TAG + "Account").performClick()
        compose.onNodeWithTag(SIGNED_OUT_ACCOUNT_VIEW_SETTINGS_ICON_TEST_TAG).performSemanticsAction(SemanticsActions.OnClick)
        // The Listening stats text shows the settings screen has loaded.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Listening stats").fetchSemanticsNodes().isNotEmpty() }
        // Allowing cellular downloads should release the waiting work.
        switchOf("Download over cellular").performSemanticsAction(SemanticsActions.OnClick)
        // A GET for track01 shows the download started.
        compose.waitUntil(30_000) { idleMainLooper() && server.received.any { it.method == "GET" && it.path == "/book/au1001/track/track01" } }
    }
}
