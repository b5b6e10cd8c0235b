package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import app.book.BookProductId
import app.library.copy
import app.presenter.BookActions
import app.presenter.BookActionsViewModel
import billing.RemoveFromLibrary2
import com.dorvevia.ui.screens.LibraryView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.MarkFinished
import com.dorvevia.ui.utils.MarkUnfinished
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveDownload
import com.dorvevia.ui.utils.RemoveFromLibrary
import com.dorvevia.ui.utils.asState
import com.dorvevia.ui.viewmodel.PlayerViewViewModel
import library.MarkBooksFinished
import libraryactions.SetLibraryFilters
import store.AppStore

/**
 * The library route (`library?tab=`), the app's start screen: the user's library from the store,
 * on the tab the route asks for.
 *
 * - A tap on a book loads it into the player and opens the player sheet.
 * - A long press opens the book's details (the library's about route).
 * - Pull to refresh reloads the library from the server with the current filters.
 * - A card's cloud button switches the book's downloading on or off.
 * - A card's menu marks the book finished or unfinished, returns it (after the delete prompt)
 *   or removes its download.
 */
@Composable
fun BSALibrary(
    libraryTabViewModel: LibraryTabViewModel,
    playerViewViewModel: PlayerViewViewModel,
    openAudioBookSheet: () -> Unit,
    bookDownloadingViewModel: BookActions,
    navController: NavController,
) {
    val store = BSAContext.store
    val audioService = BSAContext.audioService

    // Inside the NavHost, the view model store owner is this destination's back stack entry, which
    // holds the route's tab argument (-1 or none leaves the current tab).
    val defaultTab = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getInt("tab")
    LaunchedEffect(defaultTab) {
        AppNavigationKtAddLibrary2Loader1(defaultTab, libraryTabViewModel).invoke(this)
    }

    val libraryState = store.asState({ it.select { state -> state.userLibrary } }, store.state.userLibrary)
    val bookPlayProgress = playerViewViewModel.playMeta.collectAsState().value?.globalPlayProgress

    LibraryView(
        bookPlayProgress = bookPlayProgress,
        onItemClick = { book: LibraryBook -> book.openBook(openAudioBookSheet, audioService) },
        onItemLongClick = { book: LibraryBook ->
            navController.navigate(LeafScreen.LibraryBookAbout.createRoute(book.title, book.sku))
        },
        userLibraryState = libraryState.value,
        selectionState = emptyList<LibraryBook>(),
        onRefresh = {
            // The filters are read when the user pulls, so the reload keeps the current ones.
            store.dispatch(SetLibraryFilters(store.state.userLibrary.lastFilterConfig.copy(isUserRefresh = true)))
        },
        onMenuItemClick = { menuItem: MenuItem, entry: LibraryBookWithUserBook ->
            AppNavigationKtAddLibrary2.onMenuItemClick(menuItem, entry, store, bookDownloadingViewModel)
        },
        selectedTabIndex = libraryTabViewModel.activeTabIndex,
        onLibraryTabClick = { index -> AppNavigationKtAddLibrary2.setTabIndex(libraryTabViewModel, index) },
        onDownloadButtonClick = { book: LibraryBook ->
            // The book's stored policy decides: downloading is switched off when on, on when off.
            (bookDownloadingViewModel as BookActionsViewModel).toggleDownloadingForBook(BookProductId(book.sku))
        },
    )
}

/** The library route's helpers (the tab it opens on, the card menu). */
internal object AppNavigationKtAddLibrary2 {

    /** The library shows [tab] (0 All, 1 Audiobooks, 2 Ebooks). */
    fun setTabIndex(tabIndexDelegate: LibraryTabViewModel, tab: Int) {
        tabIndexDelegate.activeTabIndex = tab
    }

    /**
     * Mark as (Un)Finished stores the book's finished flag; Return asks the store to remove the
     * book from the library, which prompts the user first; Remove Download switches the book's
     * downloading off and deletes its files. The card offers no other item.
     */
    fun onMenuItemClick(menuItem: MenuItem, entry: LibraryBookWithUserBook, store: AppStore, bookActions: BookActions) {
        val book = entry.libraryBook
        when (menuItem) {
            MarkFinished -> store.dispatch(MarkBooksFinished(setOf(book.sku), true))
            MarkUnfinished -> store.dispatch(MarkBooksFinished(setOf(book.sku), false))
            RemoveFromLibrary -> store.dispatch(RemoveFromLibrary2(hashSetOf(book), false))
            RemoveDownload -> bookActions.removeDownload(BookProductId(book.sku))
            else -> throw IllegalArgumentException("The library card has no action for ${menuItem::class.simpleName}.")
        }
    }
}
