package app.analytics

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.net.ConnectivityManager
import android.net.NetworkInfo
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

/** The app's background work: listening time while a book plays, the crash reporter's trail, the connectivity watch. */
class BackgroundJobsTest : AppJobTest() {
    private fun waitFor(millis: Long = 20_000, condition: () -> Boolean) = compose.waitUntil(millis) { idleMainLooper() && condition() }

    @Test
    fun listeningTimeIsUploadedWhenPlaybackStops() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        CustomCommandHandler(host.service).onPrepareFromUri(Uri.parse("BSA://play-audio?sku=au1001&playWhenReady=true"), true, null)
        val player = host.service.exoPlayer
        waitFor(30_000) { player.isPlaying }
        // About 2 s of playing, on the device's clock (which moves only when the test moves it) and the wall clock.
        repeat(100) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        player.pause()

        waitFor { server.received.any { it.method == "POST" && it.path == "/duration-events" } }
        val seconds = server.state.account("reader@example.com")!!.events.filter { it.book.sku == "au1001" }.sumOf { it.seconds }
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
        Sentry.configureScope { scope -> crumbs = scope.breadcrumbs.map { "${it.category}: ${it.message}" } }
        assertTrue(crumbs.toString(), crumbs.containsAll(listOf("StoreLogger: Action: AccountSession", "StoreLogger: Action: UserDataSuccess")))
    }

    @Test
    fun aBookMarkedFinishedOfflineReachesTheServerWhenTheNetworkComesBack() {
        signInAsReader()
        waitForText("A Study in Scarlet")
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))

        compose.onNodeWithText("A Study in Scarlet").performSemanticsAction(SemanticsActions.OnLongClick)
        waitForText("1 Book Selected", 10_000)
        compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("Select All Icon")) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Mark as Finished").performSemanticsAction(SemanticsActions.OnClick)
        Thread.sleep(2_000)
        idleMainLooper()
        assertTrue(server.received.none { it.path == "/book/au1001/is-finished" })

        // The watch loop checks the network every 10 s and syncs the pending mark once it is back.
        connectivity.setActiveNetworkInfo(online)
        waitFor(25_000) { server.received.any { it.method == "PUT" && it.path == "/book/au1001/is-finished" && "true" in it.body } }
    }
}
