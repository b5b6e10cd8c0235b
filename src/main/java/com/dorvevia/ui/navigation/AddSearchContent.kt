/*
 * Shows the search screen for one navigation entry by feeding store search results into
 * SearchViewHome and turning its callbacks into store dispatches or navigation. A search
 * dispatches a SearchPager action with the page and term, and the results come back through the
 * observed searchResults state. Tapping a book opens its about route, and the add-to-library menu
 * item dispatches a credits purchase for that book.
 */
package com.dorvevia.ui.navigation

import app.library.SearchPager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.state2.AppState
import app.audiobook.BookInfo2
import com.dorvevia.ui.screens.SearchViewHome
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.Share
import com.dorvevia.ui.utils.asState
import billing.BookPurchase
import billing.PurchaseWithCredits
import store.AppStore

internal class AddSearchContent(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // store.state must already hold an AppState before this composes, or the non-null
        // assertion or the cast below throws.
        val store = BSAContext.store
        // The state object itself is handed on, not its current value
        val searchState = store.asState(
            { it.select(::selectSearchState) },
            (store.state!! as AppState).searchResults,
        )
        SearchViewHome(
            searchFor = { term, page -> store.dispatch(SearchPager(page, term)) },
            searchResults = searchState,
            onMenuItemClick = { book, item -> handleBookMenuAction(store, item, book) },
            onBookClick = { book -> navigateToBookAbout(navController, book) },
            goBackToLibraryView = { popBackStack(navController) },
        )
    }

    /**
     * Selector passed to select, so only the searchResults slice is observed.
     */
    private fun selectSearchState(state: AppState) = state.searchResults

    /**
     * The route is built from both the title and the id, so both must be set on the book.
     */
    private fun navigateToBookAbout(navigator: NavController, book: BookInfo2) {
        navigator.navigate(
            LeafScreen.SearchBookAbout.createRoute(book.title, book.bookId)
        )
    }

    /**
     * The Boolean result of popBackStack is returned but not used by the caller.
     */
    private fun popBackStack(navigator: NavController) = navigator.popBackStack()

    /**
     * The when is used as a statement, so a MenuItem other than these two does nothing.
     */
    private fun handleBookMenuAction(store: AppStore, item: MenuItem, book: BookInfo2) {
        when (item) {
            AddToLibrary -> store.dispatch(PurchaseWithCredits(BookPurchase(book), false, false))
            Share -> {}
        }
    }
}
