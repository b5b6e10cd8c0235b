package app.book

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import com.dorvevia.ui.screens.book.PLAYER_PLAY_BUTTON_TEST_TAG
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Downloading a book from the library's cloud icon: BookActionsViewModel, the Downloader's checks,
 * TrackRequestBuilder, DownloadManager's WorkManager queue and the worker; the track files land
 * verified on disk and the card shows the book as downloaded (no cloud). Played then, the book is
 * read from those files: the player's data source opens file URIs and the store gets no request.
 */
class DownloadJobTest : BookDownloadJobTest() {
    @Test
    fun theLibraryCloudIconDownloadsTheBookAndItPlaysFromTheFiles() {
        openLibrary()
        tapScarletsCloud()
        waitForTheBookOnDisk()

        val player = host.service.exoPlayer
        val read = ArrayList<String>()
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
                read.add(loadEventInfo.uri.toString())
            }
        })
        val requestsBefore = server.received.size
        compose.onAllNodesWithText("A Study in Scarlet")[0].tap()
        // The player's thread sees time pass only when the test moves the clock.
        fun until(condition: () -> Boolean) = compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); condition() }
        until { player.mediaItemCount == 3 && player.playbackState == Player.STATE_READY }
        compose.onNodeWithContentDescription(PLAYER_PLAY_BUTTON_TEST_TAG, useUnmergedTree = true).tap()
        until { player.isPlaying && player.currentPosition > 0 && read.isNotEmpty() }

        assertTrue(read.toString(), read.all { it.startsWith("file:") && "downloadable-files/downloaded" in it })
        val later = server.received.drop(requestsBefore)
        assertTrue(later.toString(), later.none { it.path.startsWith("/book/au1001/track/") })
    }
}
