/*
 * Chooses the top bar shown above the current leaf screen and wires its buttons to navigation or
 * to actions dispatched on the shared store. Most screens get a titled toolbar whose back button
 * pops the navigation back stack. Account gets a bar that opens Settings. Search,
 * SearchSuggestions and any unlisted screen get an empty row. The Library screen reads the user
 * library and its filter config from the store as Compose state. It shows a selection bar while
 * multi-selection is open and a search, filter and sort bar otherwise; removing downloads from the
 * selection menu is routed through the view model's pending-action confirmation.
 */
package com.dorvevia.ui.navigation

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.state2.AppState
import app.presenter.BookActions
import app.presenter.BookActionsViewModel
import libraryselection.selectedSkus
import app.presenter.ConfirmDeleteSelectedDownloadedBooksState
import app.book.BookProductId
import library.MarkBooksFinished
import com.dorvevia.ui.components.core.AccountTopAppBar
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.components.core.LibraryFiltersTopAppBar
import com.dorvevia.ui.components.core.LibraryTopAppBar
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.components.widgets.CabBar
import com.dorvevia.ui.screens.diologs.LibrarySortDialog
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.MarkFinished
import com.dorvevia.ui.utils.MarkNotStarted
import com.dorvevia.ui.utils.MarkUnfinished
import com.dorvevia.ui.utils.RemoveDownload
import com.dorvevia.ui.utils.asState
import app.bookinfo.BookWithUserBookSource
import app.library.LibraryFilters
import app.library.copy
import libraryactions.MarkBooksNotStarted
import libraryactions.SetLibraryFilters
import libraryselection.MarkAllCleared
import filter.ProgressFilter
import filter.StorageFilter
import selection.UpdateSelection

/**
 * The branches are tested top to bottom and only the first match renders, so each screen gets
 * exactly one bar; recomposition with a new currentSelectedItem swaps the bar.
 */
@Composable
fun AppToolbarManager(
    currentSelectedItem: LeafScreen,
    modifier: Modifier = Modifier,
    bookDownloadingViewModel: BookActionsViewModel,
    libraryViewModel: BookWithUserBookSource,
    navController: NavController,
) {
    Row(modifier = modifier) {
        if (currentSelectedItem == LeafScreen.Account) {
            AccountTopAppBar { navController.navigate(LeafScreen.Settings.route) }
        } else if (currentSelectedItem == LeafScreen.Browse) {
            TopAppToolbar("Browse")
        } else if (currentSelectedItem == LeafScreen.CreateAccount || currentSelectedItem == LeafScreen.SignIn) {
            // Both sign-up style screens get an untitled bar that only offers back navigation.
            TopAppToolbar("", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.ResetPassword || currentSelectedItem == LeafScreen.SignIn) {
            TopAppToolbar("", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.PrivacyPolicy) {
            TopAppToolbar("Privacy Policy", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.TermsOfService) {
            TopAppToolbar("Terms of Service", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.LibraryLicense) {
            TopAppToolbar("Library License", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.CreateReview || currentSelectedItem == LeafScreen.BrowseCreateReview || currentSelectedItem == LeafScreen.SearchCreateReview) {
            TopAppToolbar("Review", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.Library) {
            // store.state is force-unwrapped below, so this branch requires the store state to be
            // present when the Library bar first composes, otherwise it throws.
            val store = BSAContext.store
            // The selector subscribes to userLibrary, and the current userLibrary is passed as the
            // starting value, so the bar can render on its first frame.
            val libraryState = store.asState(
                { it.select { state: AppState -> state.userLibrary } },
                store.state!!.userLibrary,
            )
            val filters = store.asState(
                { it.select { state: AppState -> state.userLibrary.lastFilterConfig } },
                store.state!!.userLibrary.lastFilterConfig,
            )
            // rememberSaveable keeps the dialog's open flag across recomposition and configuration
            // changes; the sort button below sets it to true.
            val showSortDialog = rememberSaveable { mutableStateOf(false) }
            // Choosing a sort option also flips the sort direction
            LibrarySortDialog(showSortDialog, filters.value, { option ->
                store.dispatch(
                    SetLibraryFilters(
                        filters.value.copy(isAsc = !filters.value.isAsc, librarySort = option.item)
                    )
                )
            })
            if (libraryState.value.multiSelectionOpen) {
                // Pluralises by count, so a count of 1 gives "1 Book Selected" and 3 gives "3
                // Books Selected"; any count of 1 or less stays singular.
                val noun = if (libraryState.value.multiSelectionCount > 1) "Book" + "s" else "Book"
                val title = "${libraryState.value.multiSelectionCount} $noun Selected"
                // The three positional callbacks, in order, dispatch MarkAllCleared, remove
                // downloads for the selected SKUs, and dispatch UpdateSelection with a new empty
                // set and false.
                CabBar(
                    title,
                    { store.dispatch(MarkAllCleared) },
                    {
                        // Downloading off for every selected book in one guarded run.
                        bookDownloadingViewModel.removeDownloads(selectedSkus(libraryState.value).map { BookProductId(it) })
                    },
                    { store.dispatch(UpdateSelection(HashSet(), false)) },
                    extraActions = {
                        DropDownMenu(
                            listOf(MarkFinished, MarkUnfinished, MarkNotStarted, RemoveDownload),
                            onClick = { item ->
                                if (item is MarkFinished) {
                                    // Both mark actions mark the selected books, then close
                                    // the selection.
                                    store.dispatch(MarkBooksFinished(selectedSkus(libraryState.value), true))
                                    // Clearing comes after the mark dispatch because the SKUs are
                                    // read from libraryState when the action is built.
                                    store.dispatch(MarkAllCleared)
                                } else if (item is MarkUnfinished) {
                                    store.dispatch(MarkBooksFinished(selectedSkus(libraryState.value), false))
                                    store.dispatch(MarkAllCleared)
                                } else if (item is MarkNotStarted) {
                                    // The action is built and its bookIds set before dispatch;
                                    // unlike the two mark branches, no MarkAllCleared follows, so
                                    // the selection stays open.
                                    val action = MarkBooksNotStarted()
                                    action.bookIds = HashSet()
                                    store.dispatch(action)
                                } else if (item is RemoveDownload) {
                                    val bookActions = bookDownloadingViewModel as BookActions
                                    // This branch removes nothing right away: it stores a
                                    // confirmation state whose first callback removes the
                                    // downloads, clears the selection, then clears the pending
                                    // action, while the second callback only clears the pending
                                    // action. The confirm callback reads the SKUs from store.state
                                    // at the moment it runs, not from the libraryState value
                                    // captured here.
                                    bookDownloadingViewModel.pendingAction.value =
                                        ConfirmDeleteSelectedDownloadedBooksState(
                                            { bookDownloadingViewModel.removeDownloads(selectedSkus(store.state.userLibrary).map { BookProductId(it) }); store.dispatch(MarkAllCleared); bookDownloadingViewModel.clearPendingAction() },
                                            { bookDownloadingViewModel.clearPendingAction() },
                                        )
                                }
                            },
                            tint = DownpourTheme.colors.textInverse,
                        )
                    },
                )
            } else {
                // Outside multi-selection the bar reflects the filter config stored on the library
                // state.
                val activeFilters = libraryState.value.lastFilterConfig
                // Highlight the filter icon while any filter or search query is active
                val filterIconColor = if (activeFilters.progressFilter == ProgressFilter.ALL && activeFilters.searchValue == null &&
                    activeFilters.storageFilter == StorageFilter.ALL && activeFilters.runtimeFilter == null && activeFilters.seriesFilter == null
                ) {
                    // Default colour only when progress and storage are ALL and search, runtime
                    // and series filters are all null; any other value switches to the highlight
                    // colour.
                    DownpourTheme.colors.textInverse
                } else {
                    DownpourTheme.colors.actionButtonBackground
                }
                // Positional callbacks: open the filters screen, open the sort dialog, and apply a
                // search query.
                LibraryTopAppBar(
                    { navController.navigate(LeafScreen.LibraryFilters.route) },
                    { showSortDialog.value = true },
                    { query ->
                        store.dispatch(
                            SetLibraryFilters(
                                store.state!!.userLibrary.lastFilterConfig.copy(searchValue = if (query.isEmpty()) null else query)
                            )
                        )
                    },
                    filterIconColor,
                )
            }
        } else if (currentSelectedItem == LeafScreen.LibrarySeriesFilter) {
            TopAppToolbar("Series Filter", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.LibraryFilters) {
            val store = BSAContext.store
            // The reset callback replaces the whole filter config with a default LibraryFilters
            // instead of clearing single fields.
            LibraryFiltersTopAppBar(
                { navController.popBackStack() },
                { store.dispatch(SetLibraryFilters(LibraryFilters())) },
            )
        } else if (currentSelectedItem == LeafScreen.Search) {
        } else if (currentSelectedItem == LeafScreen.Settings) {
            // Settings and UserStats use the same titled back-button bar as the legal pages.
            TopAppToolbar("Settings", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.UserStats) {
            TopAppToolbar("My Play Time Stats", true) { navController.popBackStack() }
        } else if (currentSelectedItem == LeafScreen.SearchSuggestions) {
        } else {
        }
    }
}
