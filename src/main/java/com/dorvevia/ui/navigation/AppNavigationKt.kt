/*
 * Builds the app's Compose navigation graph. AppNavigation hosts a NavHost whose start is the
 * library root. It adds four nested graphs (browse, library, search, account) and one standalone
 * browse-category destination. Each nested graph is made with NavGraphBuilder(provider,
 * startLeafRoute, rootRoute) and filled by small add helpers, and each helper registers one
 * composable route with its typed arguments and optional slide transitions. The same NavController
 * and callbacks are passed through every helper, so any screen can navigate to routes anywhere in
 * the shared graph. CreateBookAboutView wires a book details screen to the sample player, the
 * audio service and the store, and routes its button callbacks to helpers that start reviews,
 * downloads, playback or sku actions.
 */
package com.dorvevia.ui.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.library.AboutBookType
import actions.DownloadBookAction
import actions.DownloadableBook
import audio.AudioService
import playback.PlayRequest
import audio.SamplePlayer
import app.library.state.ActiveBook
import app.audiobook.BookInfo2
import com.dorvevia.ui.components.core.BSAWebView
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.screens.book.BookAbout
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.LocalConfiguration
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import app.presenter.BookActions
import com.google.android.exoplayer2.MediaItem
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import playback.toUri
import app.book.BookProductId
import store.AppStore

/**
 * Root composable of the navigation graph. The view models and callbacks it receives are handed
 * unchanged to the graph helpers, which keep them in their destination lambdas.
 */
@Composable
fun AppNavigation(
    navController: NavHostController,
    libraryTabViewModel: LibraryTabViewModel,
    playerViewViewModel: PlayerViewViewModel,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit,
    openAuthor: (String, String) -> Unit,
) {
    // Host-wide enter and exit transitions are None. Destinations that declare no transition, or
    // whose transition lambda returns null, therefore switch without animation.
    NavHost(
        navController = navController,
        startDestination = Screen.Library.route,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        // this@NavHost is the NavGraphBuilder receiver of the NavHost lambda, and each helper adds
        // its nested graph or destination to it.
        addBrowseTopLevel(
            this@NavHost,
            navController,
            bookDownloadingViewModel,
            openAudioBookSheet,
            openAuthor
        )
        // BrowseCategory is registered at the top level rather than inside the browse graph, so
        // any tab can reach it by route.
        addBrowseCategoryGridView(this@NavHost, navController, bookDownloadingViewModel, openAudioBookSheet, openAuthor)
        // Screen.Library.route, the startDestination above, is only valid because this call
        // registers a graph under that route.
        addLibraryTopLevel(
            this@NavHost,
            navController,
            libraryTabViewModel,
            playerViewViewModel,
            bookDownloadingViewModel,
            openAudioBookSheet,
            openAuthor
        )
        addSearchTopLevel(
            this@NavHost,
            navController,
            bookDownloadingViewModel,
            openAudioBookSheet,
            openAuthor
        )
        addAccountTopLevel(this@NavHost, navController, bookDownloadingViewModel)
    }
}

/**
 * Nested graph with route Screen.Account.route and start destination LeafScreen.Account.route. The
 * start route has to match a destination registered inside it, which addAccount does.
 */
private fun addAccountTopLevel(
    navHost: NavGraphBuilder,
    navController: NavHostController,
    bookDownloadingViewModel: BookActions
) {
    val root = Screen.Account.route
    val account = LeafScreen.Account.route
    // destination() builds the nested graph from the builder after apply has added all of its
    // children.
    navHost.destination(
        NavGraphBuilder(navHost.provider, account, root).apply {
            addAccount(this, navController, bookDownloadingViewModel)
            addSettings(this, navController)
            addCreateAccount(this)
            addResetPassword(this)
            addSignInView(this, navController)
            addPrivacyPolicyWebView(this)
            addTermsOfServiceWebView(this)
            addLibraryLicenseWebView(this)
            addUserStatsView(this)
        }
    )
}

@Composable
fun CreateBookAboutView(
    title: String,
    bookInfo: ActiveBook,
    store: AppStore,
    subtitleText: String? = null,
    sku: String? = null,
    navController: NavController,
    enabled: Boolean = true,
    aboutBookType: AboutBookType,
    openAudiobookView: () -> Unit,
    openAuthor: (String, String) -> Unit,
    downloading: Boolean,
    openSerieBook: (String) -> Unit,
    changed: Int,
    enableDownloadingForBook: (BookProductId) -> Unit,
    disableDownloadingForBook: (BookProductId) -> Unit
) {

    // Load audio service to handle book functionality
    val audioService = BSAContext.audioService
    // The sample player is shared through BSAContext, so the sample state read here is the same
    // state that setPlayerUrl changes.
    val samplePlayer = BSAContext.samplePlayer

    Column {
        if (enabled) {
            // Falls back to the title argument when the active book is not loaded yet.
            val bookTitle = bookInfo.book?.title ?: title
            TopAppToolbar(bookTitle, true) { navController.popBackStack() }
        }
        // collectAsState reads the player's isPlaying flow as Compose state, so BookAbout
        // recomposes whenever the flag changes.
        val isSampleLoading = samplePlayer.isPlaying.collectAsState().value

        // The callbacks are passed by position in this order: create review, open book, queue
        // download, play sample URL, enable downloading, disable downloading. Every one except the
        // first and the sample callback expects bookInfo.book to be non-null.
        BookAbout(
            bookInfo,
            isSampleLoading,
            { navigateToCreateReview(aboutBookType, navController, bookInfo, subtitleText, sku) },
            { _ -> bookInfo.book!!.openBook(openAudiobookView, audioService) },
            { queueBookDownload(store, bookInfo) },
            { setPlayerUrl(samplePlayer, it) },
            { invokeSkuActionForBook(enableDownloadingForBook, bookInfo) },
            { invokeSkuActionForBook(disableDownloadingForBook, bookInfo) },
            changed,
            openAuthor,
            downloading,
            openSerieBook
        )
    }
}

// The review screen depends on the tab the book was opened from.
private fun navigateToCreateReview(aboutBookType: AboutBookType, navController: NavController, bookInfo: ActiveBook, subtitle: String?, sku: String?) {
    // Branches on the enum's declaration position, so reordering AboutBookType entries changes
    // which review route each type reaches. Ordinals 0 and 1 go to the browse review route, 3 goes
    // to the search one, and 2 and 4 go to the general CreateReview route. In every branch, a null
    // subtitle requires a non-null sku, which is passed with 2 to up.q_2.j2.
    when (aboutBookType.ordinal) {
        0 -> {
            // Unlike the other branches, ordinal 0 requires a loaded book instead of falling back
            // to an empty title.
            val a1 = bookInfo.book!!
            navController.navigate(
                LeafScreen.BrowseCreateReview.createRoute(
                    a1.title,
                    subtitle ?: up.q_2.j2(2, sku!!),
                    aboutBookType
                )
            )
        }

        1 -> navController.navigate(LeafScreen.BrowseCreateReview.createRoute(bookInfo.book?.title ?: "", subtitle ?: up.q_2.j2(2, sku!!), aboutBookType))

        3 -> {
            navController.navigate(
                LeafScreen.SearchCreateReview.createRoute(
                    bookInfo.book?.title ?: "",
                    subtitle ?: up.q_2.j2(2, sku!!),
                    aboutBookType
                )
            )
        }

        2, 4 -> {
            navController.navigate(
                LeafScreen.CreateReview.createRoute(
                    bookInfo.book?.title ?: "",
                    subtitle ?: up.q_2.j2(2, sku!!),
                    aboutBookType
                )
            )
        }

        5 -> TODO()
    }
}

/**
 * Dispatches a download of the active book to the store. The book must be loaded, and the action's
 * two flags are always false here.
 */
private fun queueBookDownload(store: AppStore, bookInfo: ActiveBook) {
    val book = bookInfo.book!!
    store.dispatch(DownloadBookAction(DownloadableBook(book), false, false))
}

/**
 * Wraps the active book's sku in a BookProductId, so one helper serves both the enable and the
 * disable callback.
 */
private fun invokeSkuActionForBook(action: (BookProductId) -> Unit, bookInfo: ActiveBook) {
    val sku = bookInfo.book!!.sku
    action(BookProductId(sku))
}

// Loads the sample when its URL changed, then toggles playback.
private fun setPlayerUrl(samplePlayer: SamplePlayer, it: String) {
    // Example: the first tap on a sample URL finds sameUrl false, so the player loads that URL; a
    // second tap on the same URL skips the reload and only toggles.
    val sameUrl = samplePlayer.currentUrl == it
    val isPlaying = samplePlayer.isPlaying
    if (!sameUrl) {
        // Stopping and resetting isPlaying to false before swapping media means the toggle below
        // always starts a newly loaded sample rather than pausing it.
        samplePlayer.player().stop()
        isPlaying.value = false
        samplePlayer.player().clearMediaItems()
        val builder = MediaItem.Builder()
        builder.setUri(Uri.parse(it))
        val mediaItem: MediaItem = builder.build()
        samplePlayer.player().setMediaItems(listOf(mediaItem))
        // Prepares without starting, leaving the start or pause decision to the toggle below.
        samplePlayer.player().setPlayWhenReady(false)
        samplePlayer.player().prepare()
        // Recording the URL only after preparing is what lets the next tap on the same sample skip
        // the reload.
        samplePlayer.currentUrl = it
    }
    // This code only ever writes false to isPlaying, so the pause branch depends on the flag being
    // set to true outside this function.
    if (isPlaying.value) {
        samplePlayer.player().setPlayWhenReady(false)
    } else {
        samplePlayer.player().setPlayWhenReady(true)
        samplePlayer.player().setPlayWhenReady(true)
    }
}

/**
 * Asks the media session, through the audio service's controller, to prepare playback of this
 * book's sku, then shows the audiobook view. The keyboard, when a controller is given, is hidden
 * first so it does not cover the player.
 */
fun BookInfo2.openBook(
    openAudiobookView: () -> Unit,
    audioService: AudioService,
    keyboardController: SoftwareKeyboardController? = null
) {
    keyboardController?.hide()
    // The request carries only the sku: its three middle fields are null and its flag is false.
    // toUri turns it into the form that prepareFromUri accepts.
    val uri = PlayRequest(sku, null, null, null, false).toUri()
    audioService.controller().transportControls.prepareFromUri(uri, null)
    openAudiobookView()
}

/**
 * The account screen slides only when it exchanges places with SignIn or CreateAccount. It leaves
 * toward the left when one of them opens and comes back from the right when returning. Any other
 * pairing returns null and falls back to the host's None.
 */
private fun addAccount(
    navHost: NavGraphBuilder,
    navController: NavController,
    bookDownloadingViewModel: BookActions
) {
    navHost.composable(
        LeafScreen.Account.route,
        enterTransition = {
            val startRoute = initialState.destination.route
            if (startRoute == LeafScreen.SignIn.route || startRoute == LeafScreen.CreateAccount.route) {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(200))
            } else {
                null
            }
        },
        exitTransition = {
            if (targetState.destination.route == LeafScreen.SignIn.route ||
                targetState.destination.route == LeafScreen.CreateAccount.route
            ) {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(200))
            } else {
                null
            }
        },
    ) {
        AddAccountContent(navController, bookDownloadingViewModel)
    }
}

/**
 * Registers author details, with name parsed as a string and id parsed as a Long, so the route
 * must supply a numeric id. The browse, library and search graphs each call this.
 */
fun NavGraphBuilder.addAuthorAbout(navController: NavController) {
    composable(
        LeafScreen.AuthorAbout.route,
        arguments = listOf(
            navArgument("name") {
                type = NavType.StringType
            },
            navArgument("id") {
                type = NavType.LongType
            }
        )
    ) {
        AuthorAboutContent(navController, it)
    }
}

/**
 * Book details screen shared by the browse and search graphs, which pass their own leaf route and
 * AboutBookType. BookAboutComposable returns the content lambda, which is invoked with the
 * animated scope and the back stack entry.
 */
fun NavGraphBuilder.addBookAbout(
    navController: NavController,
    leafScreen: LeafScreen,
    aboutBookType: AboutBookType,
    openAudiobookView: () -> Unit,
    openAuthor: (String, String) -> Unit,
    bookDownloadingViewModel: BookActions
) {
    composable(
        leafScreen.route,
        arguments = listOf(
            navArgument("bookId") {
                type = NavType.StringType
            },
            navArgument("title") {
                type = NavType.StringType
            }
        )
    ) {
        BookAboutComposable(
            aboutBookType,
            bookDownloadingViewModel,
            navController,
            openAudiobookView,
            openAuthor
        )(this, it)
    }
}

private fun addBrowse(navHost: NavGraphBuilder, navController: NavController) {
    navHost.composable(LeafScreen.Browse.route) {
        BrowseComposable(navController)(this, it)
    }
}

/**
 * Category grid keyed by string categoryId and name arguments, read from the back stack entry by
 * the content class.
 */
private fun addBrowseCategoryGridView(
    navHost: NavGraphBuilder,
    navController: NavController,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit,
    openAuthor: (String, String) -> Unit
) {
    navHost.composable(
        LeafScreen.BrowseCategory.route,
        arguments = listOf(
            navArgument("categoryId") {
                type = NavType.StringType
            },
            navArgument("name") {
                type = NavType.StringType
            }
        )
    ) {
        AddBrowseCategoryGridViewLambda3(navController, bookDownloadingViewModel, openAudioBookSheet, openAuthor).content(this, it)
    }
}

/**
 * Browse graph: starts at the browse leaf and holds the browse book details, the browse review
 * route targeted by ordinals 0 and 1, and author details.
 */
private fun addBrowseTopLevel(
    navHost: NavGraphBuilder,
    navController: NavHostController,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit,
    openAuthor: (String, String) -> Unit
) {
    val root = Screen.Browse.route
    val browse = LeafScreen.Browse.route

    navHost.destination(
        NavGraphBuilder(navHost.provider, browse, root).apply {
            addBrowse(this, navController)
            addBookAbout(
                navController,
                LeafScreen.BrowsBookAbout,
                AboutBookType.BROWSE,
                openAudioBookSheet,
                openAuthor,
                bookDownloadingViewModel
            )
            addCreateReview(
                LeafScreen.BrowseCreateReview.route,
                navController
            )
            addAuthorAbout(navController)
        }
    )
}

/**
 * Always slides in toward the left and leaves toward the right, mirroring the account screen's
 * slides when opened from it.
 */
private fun addCreateAccount(navHost: NavGraphBuilder) {
    navHost.composable(
        LeafScreen.CreateAccount.route,
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(200))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(200))
        },
    ) {
        AppNavigationLambda2(this, it)
    }
}

/**
 * The tab argument defaults to 0, so the Library route resolves as the graph's start destination
 * even though no tab is given.
 */
private fun addLibrary(
    navHost: NavGraphBuilder,
    navController: NavController,
    libraryTabViewModel: LibraryTabViewModel,
    playerViewViewModel: PlayerViewViewModel,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit
) {
    navHost.composable(
        LeafScreen.Library.route,
        arguments = listOf(
            navArgument("tab") {
                type = NavType.IntType
                defaultValue = 0
            }
        ),
    ) {
        BSALibrary(
            libraryTabViewModel,
            playerViewViewModel,
            openAudioBookSheet,
            bookDownloadingViewModel,
            navController
        )
    }
}

/**
 * The library's book details are keyed by sku rather than bookId and take a boolean playerView
 * flag, so they use their own route, separate from addBookAbout.
 */
fun NavGraphBuilder.addLibraryBookAbout(
    navController: NavController,
    bookDownloadingViewModel: BookActions,
    openAudiobookView: () -> Unit,
    openAuthor: (String, String) -> Unit
) {
    composable(
        LeafScreen.LibraryBookAbout.route,
        arguments = listOf(
            navArgument("sku") {
                type = NavType.StringType
            },
            navArgument("title") {
                type = NavType.StringType
            },
            navArgument("playerView") {
                type = NavType.BoolType
            }
        ),
    ) {
        LibraryBookAboutComposable(
            bookDownloadingViewModel,
            navController,
            openAudiobookView,
            openAuthor
        )(this, it)
    }
}

private fun addLibraryFilters(
    navHost: NavGraphBuilder,
    navController: NavController
) {
    navHost.composable(LeafScreen.LibraryFilters.route) {
        LibraryFiltersComposable(navController)(this, it)
    }
}

/**
 * The URL is the configured API base followed directly by a path segment, so apiUrl must end with
 * a separator for the path to be valid. The privacy and terms screens below build their URLs the
 * same way.
 */
private fun addLibraryLicenseWebView(navHost: NavGraphBuilder) {
    navHost.composable(LeafScreen.LibraryLicense.route) {
        BSAWebView(LocalConfiguration.rest.apiUrl + "library-license/")
    }
}

private fun addLibrarySeriesFilter(
    navHost: NavGraphBuilder,
    navController: NavController
) {
    navHost.composable(LeafScreen.LibrarySeriesFilter.route) {
        LibrarySeriesFilterComposable(navController)(this, it)
    }
}

/**
 * Library graph: holds the library tabs, library book details, filters, series filter, author
 * details and the CreateReview route targeted by ordinals 2 and 4.
 */
private fun addLibraryTopLevel(
    navHost: NavGraphBuilder,
    navController: NavHostController,
    libraryTabViewModel: LibraryTabViewModel,
    playerViewViewModel: PlayerViewViewModel,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit,
    openAuthor: (String, String) -> Unit
) {
    val root = Screen.Library.route
    val library = LeafScreen.Library.route
    navHost.destination(
        NavGraphBuilder(navHost.provider, library, root).apply {
            addLibrary(
                this,
                navController,
                libraryTabViewModel,
                playerViewViewModel,
                bookDownloadingViewModel,
                openAudioBookSheet
            )
            addLibraryBookAbout(navController, bookDownloadingViewModel, openAudioBookSheet, openAuthor)
            addLibraryFilters(this, navController)
            addLibrarySeriesFilter(this, navController)
            addAuthorAbout(navController)
            addCreateReview(
                LeafScreen.CreateReview.route,
                navController
            )
        }
    )
}

private fun addPrivacyPolicyWebView(navHost: NavGraphBuilder) {
    navHost.composable(LeafScreen.PrivacyPolicy.route) {
        BSAWebView(LocalConfiguration.rest.apiUrl + "privacy/")
    }
}

/**
 * Uses the same slide pair as create account: in toward the left, out toward the right.
 */
private fun addResetPassword(navHost: NavGraphBuilder) {
    navHost.composable(
        LeafScreen.ResetPassword.route,
        enterTransition = {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(200))
        },
        exitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(200))
        },
    ) {
        AppNavigationLambda1(this, it)
    }
}

private fun addSearch(navHost: NavGraphBuilder, navController: NavController) {
    navHost.composable(LeafScreen.Search.route) {
        AddSearchContent(navController)(this, it)
    }
}

/**
 * Search graph, which mirrors browse. Its SearchCreateReview route is the target of ordinal 3 in
 * navigateToCreateReview.
 */
private fun addSearchTopLevel(
    navHost: NavGraphBuilder,
    navController: NavHostController,
    bookDownloadingViewModel: BookActions,
    openAudioBookSheet: () -> Unit,
    openAuthor: (String, String) -> Unit
) {
    val root = Screen.Search.route
    val search = LeafScreen.Search.route
    navHost.destination(
        NavGraphBuilder(navHost.provider, search, root).apply {
            addSearch(this, navController)
            addBookAbout(navController, LeafScreen.SearchBookAbout, AboutBookType.SEARCH, openAudioBookSheet, openAuthor, bookDownloadingViewModel)
            addCreateReview(
                LeafScreen.SearchCreateReview.route,
                navController
            )
            addAuthorAbout(navController)
        }
    )
}

private fun addSettings(navHost: NavGraphBuilder, navController: NavController) {
    navHost.composable(LeafScreen.Settings.route) {
        SettingsRouteContent(navController)(this, it)
    }
}

/**
 * The direction depends on ResetPassword. Coming back from it slides in toward the right, and any
 * other entry slides in toward the left. Opening it slides out toward the left, and any other exit
 * slides toward the right.
 */
private fun addSignInView(
    navHost: NavGraphBuilder,
    navController: NavController,
) {
    navHost.composable(
        LeafScreen.SignIn.route,
        enterTransition = {
            if (initialState.destination.route == LeafScreen.ResetPassword.route) {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(200))
            } else {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(200))
            }
        },
        exitTransition = {
            if (targetState.destination.route == LeafScreen.ResetPassword.route) {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(200))
            } else {
                slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(200))
            }
        },
    ) {
        SignInRouteContent(navController)(this, it)
    }
}

private fun addTermsOfServiceWebView(navHost: NavGraphBuilder) {
    navHost.composable(LeafScreen.TermsOfService.route) {
        BSAWebView(LocalConfiguration.rest.apiUrl + "tos/")
    }
}

/**
 * Declares no arguments or transitions, so it switches using the host's None transitions.
 */
private fun addUserStatsView(navHost: NavGraphBuilder) {
    navHost.composable(
        LeafScreen.UserStats.route
    ) { AppNavigationLambda3(this, it) }
}
