/*
 * Runs the player sheet's own navigation graph, using a controller created here and starting at
 * the now-playing screen. From there the user can reach a track list, a book-about page, an author
 * page and a review screen. Playback controls in NowPlayingView call PlayerViewViewModel directly,
 * while the navigation lambdas push or pop routes on this sheet controller. The global store
 * supplies the active books and the current user's settings as Compose state. Enter and exit
 * transitions are None, so destinations swap without animation.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.presenter.BookActionsViewModel as BookDownloadingViewModel
import com.dorvevia.ui.pauseSampleOnNavigateAwayFromBookAbout
import com.dorvevia.ui.screens.book.NowPlayingView
import com.dorvevia.ui.screens.book.TrackListBookmarkViewPager
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import kotlinx.coroutines.launch
import settings.SkipInterval

@Composable
fun PlayerViewNavigation(
    playerViewViewModel: PlayerViewViewModel,
    bookDownloadingViewModel: BookDownloadingViewModel,
    persistentBarViewModel: PersistentBarViewModel
) {
    val sheetNavController = rememberNavController()
    // This runs on every recomposition of this composable, not inside an effect, and passes the
    // shared sample player together with the sheet controller.
    sheetNavController.pauseSampleOnNavigateAwayFromBookAbout(BSAContext.samplePlayer)
    val coroutineScope = rememberCoroutineScope()
    val store = BSAContext.store
    val analytics = BSAContext.analytics
    // This is built outside the NavHost so the track-list destination can read it. The initial
    // value comes from the current store snapshot, and store.state must already be non-null here
    // because !! throws otherwise.
    val activeBookState = store.asState({ it.select { state -> state.activeBooks } }, store.state!!.activeBooks)

    NavHost(
        sheetNavController,
        startDestination = LeafScreen.NowPlaying.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        composable(LeafScreen.NowPlaying.route) {
            val meta = playerViewViewModel.playMeta.collectAsState().value
            // currentUser can be null. In that case the safe calls below fall through to the
            // default interval.
            val playerSettings = store.asState(
                { it.select { state -> state.userState } },
                store.state!!.userState
            ).value.currentUser
            // fall back to a 30 second skip interval when none is configured
            val skipInterval = playerSettings?.defaultAudioSkipTime?.let { SkipInterval(it.millisecondsLong) } ?: SkipInterval(30000L)
            val playPauseRes = playerViewViewModel.playPauseRes.collectAsState().value
            val playSpeed = playerViewViewModel.playSpeed
            val sleepTimerState = playerViewViewModel.sleepTimerState.collectAsState().value
            NowPlayingView(
                meta,
                skipInterval,
                playSpeed,
                playPauseRes,
                {
                    // The collapse runs in the scope remembered by this composable, so the click
                    // lambda returns at once. The job is cancelled if PlayerViewNavigation leaves
                    // composition.
                    coroutineScope.launch {
                        persistentBarViewModel.collapseSheet()
                    }
                },
                {
                    sheetNavController.navigate(LeafScreen.TrackList.route)
                },
                {
                    // This reads the store snapshot at click time, not the collected state. When
                    // nothing is playing the let is skipped and no navigation happens.
                    store.state!!.activeBooks.playingBook?.book?.let {
                        sheetNavController.navigate(
                            LeafScreen.LibraryBookAbout.createRoute(
                                it.title,
                                it.sku,
                                true
                            )
                        )
                    }
                },
                {
                    playerViewViewModel.saveBookmark()
                },
                {
                    playerViewViewModel.skipBackwardTime()
                },
                {
                    playerViewViewModel.skipForwardTime()
                },
                {
                    playerViewViewModel.skipToPrevious()
                },
                {
                    playerViewViewModel.skipToNext()
                },
                {
                    playerViewViewModel.playPause()
                },
                sleepTimerState,
                {
                    playerViewViewModel.stopSleepTimer()
                },
                { epochTime, onDisconnect ->
                    playerViewViewModel.startSleepTimer(epochTime, onDisconnect)
                },
                {
                    // The received value is divided by 100 before it reaches the view model.
                    playerViewViewModel.setPlaySpeed(it / 100)
                },
                {
                    playerViewViewModel.seekTo(it)
                },
                {
                    playerViewViewModel.onStartSeek()
                }
            )
        }
        composable(LeafScreen.TrackList.route) {
            // This call runs in an effect, so it logs once when this destination is entered, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                // The route string itself is logged as the screen name.
                analytics.logScreenView(LeafScreen.TrackList.route)
            }
            Column {
                TrackListBookmarkViewPager(
                    activeBookState.value,
                    {
                        // Playing a track also pops the track list, which returns to NowPlaying
                        // when the list was opened from there.
                        playerViewViewModel.playTrack(it)
                        sheetNavController.navigateUp()
                    },
                    {
                        // This second callback pops the track list without changing playback.
                        sheetNavController.navigateUp()
                    },
                    bookDownloadingViewModel::toggleDownloadingForBook
                )
            }
        }
        // The back action only pops the sheet stack. The author action converts the id to a Long
        // before building the author route on this same controller.
        addLibraryBookAbout(
            sheetNavController,
            bookDownloadingViewModel,
            { sheetNavController.navigateUp() },
            { id, authorName ->
                sheetNavController.navigate(LeafScreen.AuthorAbout.createRoute(id.toLong(), authorName))
            }
        )
        // The review screen is registered on the sheet controller, so leaving it returns within
        // the sheet.
        addCreateReview(LeafScreen.CreateReview.route, sheetNavController, true)
    }
}
