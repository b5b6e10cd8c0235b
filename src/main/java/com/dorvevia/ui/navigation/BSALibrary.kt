package com.dorvevia.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.audiobook.BookDao
import app.book.UserBook
import app.book.UserBookId
import app.book.DownloadPolicy
import app.book.NotDownloadedState
import app.user.UserId
import app.bookinfo.BookWithUserBook
import app.library.state.UserLibraryState
import com.dorvevia.ui.framework.injectViewModel
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import viewmodels.LibraryViewModel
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
import libraryselection.ToggleBookSelection
import store.AppStore

/**
 * The library route (`library?tab=`), the app's start screen: the user's library from the store,
 * on the tab the route asks for.
 *
 * - A tap on a book loads it into the player and opens the player sheet.
 * - A long press selects the book (the toolbar then shows the selection bar); while books are
 *   selected, a tap selects or unselects one.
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
    // The library loads (local rows, then GET account/library) when the screen comes up and again
    // when another user signs in, with the current filters.
    val userId = store.asState({ it.select { state -> state.userState } }, store.state.userState).value.currentUser?.userId
    LaunchedEffect(userId) { store.dispatch(SetLibraryFilters(store.state.userLibrary.lastFilterConfig)) }
    val library = libraryState.value

    // The store holds the library's books; their user books (download state, finished flag) come
    // from the library view model, built for the books' ids and rebuilt when they change.
    val bookProductIds = remember(library.allUserBooks) {
        library.allUserBooks.filterIsInstance<BookDao>().map { BookProductId(it.sku) }
    }
    val libraryViewModel = injectViewModel<LibraryViewModel>(parameters = { parametersOf(bookProductIds) })
    @Suppress("UNCHECKED_CAST")
    val booksWithUserBooks by (libraryViewModel.tracksFlow as StateFlow<List<BookWithUserBook>>).collectAsState()
    val userBooks = booksWithUserBooks.associateBy({ it.userBook.id.bookProductId.sku }, { it.userBook })
    val bookPlayProgress = playerViewViewModel.playMeta.collectAsState().value?.globalPlayProgress

    LibraryView(
        bookPlayProgress = bookPlayProgress,
        onItemClick = { book: LibraryBook ->
            // The state is read at the tap: while books are selected a tap (un)selects one.
            if (store.state.userLibrary.multiSelectionOpen) store.dispatch(ToggleBookSelection(book.sku))
            else book.openBook(openAudioBookSheet, audioService)
        },
        onItemLongClick = { book: LibraryBook -> store.dispatch(ToggleBookSelection(book.sku)) },
        userLibraryState = AppNavigationKtAddLibrary2.withUserBooks(library, userBooks, userId),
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

    /**
     * The library with each book paired with its user book, as the library screen shows it; a book
     * with no stored user book (the demo account's, whose books are not synced) has the one a missing
     * row stands for (DownloadRepository.findDownloadStatus): not opened, not finished, not downloaded.
     */
    fun withUserBooks(library: UserLibraryState, userBooks: Map<String, UserBook>, userId: String?): UserLibraryState {
        fun List<*>.paired(): List<LibraryBookWithUserBook> = filterIsInstance<BookDao>().map { book ->
            LibraryBookWithUserBook(book, userBooks[book.sku] ?: UserBook(UserBookId(BookProductId(book.sku), UserId(userId ?: "")),
                false, false, DownloadPolicy.DoNotDownload, NotDownloadedState.INSTANCE))
        }
        return UserLibraryState(
            library.bookInfo, library.isRefreshed, library.loadingState, library.activeSection,
            library.lastFilterConfig, library.multiSelectionOpen, library.multiSelectionCount,
            library.maxLibraryRuntime, library.seriesNames, library.allUserBooks.paired(),
            library.audioBooks.paired(), library.ebooks.paired(),
        )
    }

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
