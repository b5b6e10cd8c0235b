/*
 * Builds the app's root screen and wires the handlers that work outside any single screen:
 * messages, global errors, the rate dialog, book downloads and the system back press. A
 * bottom-sheet scaffold then holds four parts: the sheet with the player, a top toolbar driven by
 * the current leaf screen, a bottom bar that switches sections, and the persistent play bar. The
 * content area hosts the navigation graph. The scaffold state in PersistentBarViewModel is shared
 * by all of these: navigation callbacks expand its bottom sheet and the back handler collapses it.
 * A store subscription sends the user to the library when a different user logs in, and a nav
 * listener pauses the sample player whenever the destination changes.
 */
package com.dorvevia.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.dorvevia.infrastructure.ui.book.BookDownloadingViewModel
import com.dorvevia.infrastructure.ui.error.GlobalExceptionHandlerViewModel
import com.dorvevia.infrastructure.ui.library.LibraryViewModel
import com.dorvevia.infrastructure.ui.rating.RateAppViewModel
import com.dorvevia.ui.components.PersistentPlayBar
import com.dorvevia.ui.components.core.BSABottomNavBar
import com.dorvevia.ui.components.core.BSABottomSheetScaffold
import com.dorvevia.ui.components.core.currentLeafScreenAsState
import com.dorvevia.ui.components.core.currentScreenAsState
import com.dorvevia.ui.framework.injectViewModel
import com.dorvevia.ui.navigation.AppMessageHandler
import com.dorvevia.ui.navigation.AppNavigation
import com.dorvevia.ui.navigation.AppToolbarManager
import com.dorvevia.ui.navigation.LeafScreen
import com.dorvevia.ui.navigation.LibraryTabViewModel
import com.dorvevia.ui.navigation.PlayerViewNavigation
import com.dorvevia.ui.navigation.RateDialogRoot
import com.dorvevia.ui.navigation.Screen
import com.dorvevia.ui.screens.book.BookDownloadingView
import com.dorvevia.ui.screens.book.bookmark.BookmarkCreatedView
import com.dorvevia.ui.screens.error.GlobalExceptionHandler
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.viewmodel.PersistentBarViewModel
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import playback.PlayerHolder
import redux.StateListener
import userstate.UserState

/**
 * Takes the player view models and the message handler from the caller; every other view model it
 * needs is injected or remembered here.
 */
@Composable
fun App(
    persistentBarViewModel: PersistentBarViewModel,
    playerViewViewModel: PlayerViewViewModel,
    messageHandler: MessageHandlerImp
) {

    // This one controller is handed to the message and error handlers, the toolbar, the bottom
    // bar, the navigation graph and the login redirect, so they all act on the same back stack.
    val navController = rememberNavController()

    val scope = rememberCoroutineScope()

    val platform = BSAContext

    val samplePlayer: PlayerHolder = BSAContext.samplePlayer

    // Remembered against the nav controller, so the listener is added once rather than on each recomposition of App.
    remember(navController) { navController.pauseSampleOnNavigateAwayFromBookAbout(samplePlayer) }

    AppMessageHandler(messageHandler, persistentBarViewModel, navController)

    val globalExceptionViewModel = injectViewModel<GlobalExceptionHandlerViewModel>()


    GlobalExceptionHandler(
        globalExceptionViewModel,
        navController,
        persistentBarViewModel
    )

    RateDialogRoot(injectViewModel<RateAppViewModel>())

    handleBackPressInNowplayingView(persistentBarViewModel)

    val bookDownloaderViewModel = injectViewModel<BookDownloadingViewModel>()

    BookDownloadingView(bookDownloaderViewModel)


    val analytics = platform.analytics

    // Recomposes App whenever the view model publishes a new scaffold state, and the snackbar host
    // and scaffold below are read from it.
    val scaffoldState by persistentBarViewModel.state.collectAsState()
    // Kept with remember, so it survives recomposition but is created again if App leaves
    // composition.
    val libraryTabViewModel: LibraryTabViewModel = remember { LibraryTabViewModel() }
    // The parameter lambda is remembered so each recomposition gives injectViewModel the same
    // instance; it always yields an empty parameter list.
    val libraryParameters = remember { { parametersOf(emptyList<Any>()) } }
    val appToolbarLibraryViewModel = injectViewModel<LibraryViewModel>(parameters = libraryParameters)

    // Lets any screen below show snackbars on the scaffold's host without receiving the scaffold
    // state directly.
    CompositionLocalProvider(
        LocalSnackbarHostState provides (scaffoldState.snackbarHostState),
    ) {
        BSABottomSheetScaffold(
            sheetContent = {
                PlayerViewNavigation(
                    playerViewViewModel,
                    bookDownloaderViewModel,
                    persistentBarViewModel,
                )
            },
            scaffoldState = scaffoldState,
            topBar = {
                val currentLeafScreen by currentLeafScreenAsState(navController)
                AppToolbarManager(
                    currentLeafScreen,
                    bookDownloadingViewModel = bookDownloaderViewModel,
                    libraryViewModel = appToolbarLibraryViewModel,
                    navController = navController
                )
            },
            bottomBar = {
                val navController1 = navController
                val currentSection by currentScreenAsState(navController1)
                BSABottomNavBar(
                    currentSection, // Passing the current section state
                    { selected: Screen ->
                        // Only navigate if the selected screen is different from the current one
                        if (selected != currentSection) {
                            // Logged only when the section actually changes, because the check
                            // above skips reselecting the current tab.
                            analytics.logScreenView(selected.route)

                            // Navigate to the new screen
                            navController1.navigate(selected.route) {
                                // Clear up backstack and maintain state
                                launchSingleTop = true
                                // Together with saveState below, leaving a tab saves its back
                                // stack and returning to it restores that stack, instead of
                                // starting the tab over.
                                restoreState = true

                                // Pop up to the start destination, keeping the state of the NavGraph
                                popUpTo(navController1.graph.findStartDestination().id) {
                                    // Popping to the graph's start destination keeps the back
                                    // stack to one tab's entries on top of the start, however many
                                    // times tabs are switched.
                                    saveState = true
                                }
                            }
                        }
                    },
                )
            },
            floatingActionButton = {
                PersistentPlayBar(
                    title = persistentBarViewModel.title.collectAsState().value ?: "",
                    subtitle = persistentBarViewModel.subtitle.collectAsState().value ?: "",
                    leftAction = {
                        Image(
                            painter = rememberAsyncImagePainter(persistentBarViewModel.imageUrl.collectAsState().value),
                            contentDescription = "Book Cover image"
                        )
                    },
                    playIconRes = persistentBarViewModel.playIconRes.collectAsState().value,
                    onClickPlayPause = { persistentBarViewModel.playPause() },
                )
            },
            sheetBackgroundColor = DownpourTheme.colors.uiBackground,
            backgroundColor = DownpourTheme.colors.uiBackground,
            content = {
                BookmarkCreatedView()

                Row(modifier = Modifier.padding(bottom = it.calculateBottomPadding())) {
                    // The sheet-expand callback and the author callback are handed to the graph so
                    // screens can open the player or an author page without holding the scaffold
                    // or building routes.
                    AppNavigation(
                        navController,
                        libraryTabViewModel,
                        playerViewViewModel,
                        bookDownloaderViewModel,
                        {
                            // expand is a suspending animation, so it needs a coroutine.
                            // state.value is read at call time, so it acts on the current sheet
                            // state rather than on the one captured at composition.
                            scope.launch {
                                persistentBarViewModel.state.value.bottomSheetState.expand()
                            }
                        },
                        { authorId: String, authorName: String ->
                            navController.navigate(LeafScreen.AuthorAbout.createRoute(authorId.toLong(), authorName))
                        }
                    )

                    // authorId must parse as a Long, or toLong throws NumberFormatException before
                    // any navigation happens.
                    NavigateToLibraryOnLoginSuccess(navController)
                }
            }
        )
    }

}

/**
 * Navigates to the library after a login, using the controller passed in from App.
 */
@Composable
private fun NavigateToLibraryOnLoginSuccess(navController: NavHostController) {
    val store = BSAContext.store

    // The constant key starts this subscription once, when this composable enters composition, and
    // keeps it across recompositions. It restarts only if the composable leaves and re-enters.
    // Unsubscribed when the composition goes (the activity is destroyed), so a later login does
    // not navigate with this activity's dead nav controller.
    DisposableEffect("navigate-to-library-on-login") {
        // On a qualifying state change, it first drops the create-account screen if it is on top,
        // so back does not return to it. It then opens the library unless the current destination
        // already sits in the library graph.
        val listener = object : StateListener<UserState> {
            override fun onNewState(state: UserState) {
                if (navController.currentDestination?.route == LeafScreen.CreateAccount.route)
                    navController.popBackStack()

                // Compares the parent graph's route, so any leaf inside the library section counts
                // as already there and no duplicate navigation happens.
                if (Screen.Library.route != navController.currentDestination?.parent?.route)
                    navController.navigate(LeafScreen.Library.createRoute())
            }
        }
        // Only user changes that end in a non-null user reach the listener. For example, null to
        // user A passes and user A to user B passes, but A to A and a logout from A to null are
        // both filtered out.
        store.subscribe(listener) { subscription ->
            subscription
                .select { appState -> appState.userState }
                .filter { oldState, newState ->
                    oldState.currentUser?.userId != newState.currentUser?.userId
                            && newState.currentUser != null
                }
        }
        onDispose { store.unsubscribe(listener) }
    }
}

/**
 * While the player sheet is expanded, back collapses the sheet instead of leaving the current
 * screen. When the sheet is collapsed, this handler is disabled and back goes to the other
 * handlers.
 */
@Composable
private fun handleBackPressInNowplayingView(persistentBarViewModel: PersistentBarViewModel) {
    val scaffoldState by persistentBarViewModel.state.collectAsState()
    val isSheetExpanded = scaffoldState.bottomSheetState.isExpanded

    // Handle the system back press
    val scope = rememberCoroutineScope()
    BackHandler(isSheetExpanded) {
        scope.launch {
            // Reads the scaffold state at launch time, because collapse suspends until the sheet
            // animation ends.
            persistentBarViewModel.state.value.bottomSheetState.collapse()
        }
    }
}

// Stops a playing sample whenever the destination changes.
fun NavHostController.pauseSampleOnNavigateAwayFromBookAbout(samplePlayer: PlayerHolder) {
    addOnDestinationChangedListener { _, _, _ ->
        if (samplePlayer.isPlaying.value)
            // Only acts on a player that is playing. Clearing play-when-ready pauses the sample
            // rather than releasing the player.
            samplePlayer.player().setPlayWhenReady(false)
    }
}
