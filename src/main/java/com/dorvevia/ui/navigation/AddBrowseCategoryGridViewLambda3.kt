/*
 * Renders the browse screen for one category: it reads the category id and name from the back
 * stack entry, asks the shared BSAContext store for the first page, and watches the store's
 * category slice. On each recomposition it looks up the category by id. A category that carries a
 * single book shows that book's about view, and any other category shows a paged grid. When the
 * grid calls its end callback, the next page is requested only after the previous load has
 * finished, with the same page size of 4 as the first request.
 */
package com.dorvevia.ui.navigation

import actions.LoadCategoryPage
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.library.AboutBookType
import app.library.state.LoadStatus
import app.presenter.BookActions
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.screens.CategoryBrowseGrid
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.Share
import com.dorvevia.ui.utils.asState
import billing.BookPurchase
import billing.PurchaseWithCredits
import selectors.findCategory

internal class AddBrowseCategoryGridViewLambda3(
    private val navController: NavController,
    private val bookDownloadingViewModel: BookActions,
    private val openAudiobookView: () -> Unit,
    private val openAuthor: (String, String) -> Unit,
) {

    /**
     * Both arguments are force-unwrapped, so navigating here without categoryId or name throws,
     * and the name must be in a form decodeBase64 accepts.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        // Extract category from navigation arguments
        val categoryId = backStackEntry.arguments!!.getString("categoryId")!!
        val categoryName = backStackEntry.arguments!!.getString("name")!!.decodeBase64()
        val store = BSAContext.store

        // Loads the category's data once per category id
        LaunchedEffect("fetch-category-data-$categoryId") {
            // Requests start at page 0, the store's first. The effect key holds the category id, so recomposition
            // alone never refires it.
            store.dispatch(LoadCategoryPage(0, 4, categoryId))
        }

        val categoryState = store.asState(
            { subscription -> subscription.select { state -> state.storeCategories } },
            store.state.storeCategories
        )

        // Find the category from the loaded categories
        val loadedState = categoryState.value.categories.findCategory(categoryId)

        Column {
            TopAppToolbar(categoryName, true) {
                navController.popBackStack()
            }

            // A category that holds a single book shows that book's about page, from the about
            // text CategoryPageLoader fetched into the category, in place of the grid.
            val embeddedBook = loadedState.book
            // The early return at the end of this branch means the grid below is never composed
            // for a single-book category.
            if (embeddedBook != null) {
                // Reading download progress here recomposes this destination whenever the progress
                // changes, and the subscription exists only while the embedded book is shown.
                val downloadProgress by bookDownloadingViewModel.downloadProgress.collectAsState()
                // Series links open the search about route titled with this category's name, and
                // download toggles go through the book actions' download and remove methods.
                CreateBookAboutView(
                    categoryName,
                    loadedState.bookAbout,
                    store,
                    sku = embeddedBook.bookId,
                    navController = navController,
                    enabled = false,
                    aboutBookType = AboutBookType.BROWSE_EMBEDDED,
                    openAudiobookView = openAudiobookView,
                    openAuthor = openAuthor,
                    downloading = false,
                    openSerieBook = { sku -> navController.navigate(LeafScreen.SearchBookAbout.createRoute(categoryName, sku)) },
                    changed = downloadProgress,
                    enableDownloadingForBook = bookDownloadingViewModel::downloadBook,
                    disableDownloadingForBook = bookDownloadingViewModel::removeDownload,
                )
                return@Column
            }

            // Tapping a book opens its about page, titled with the book's own title.
            CategoryBrowseGrid(
                loadedState,
                { book ->
                    navController.navigate(LeafScreen.SearchBookAbout.createRoute(book.title, book.bookId))
                },
                loadedState.loadingState,
                { menuItem, book ->
                    when (menuItem) {
                        // Only this menu item has an effect: it buys the book with credits, with
                        // both flags false, and Share or any other item is ignored.
                        AddToLibrary -> {
                            store.dispatch(
                                PurchaseWithCredits(
                                    BookPurchase(book),
                                    false, false
                                )
                            )
                        }

                        Share -> {}

                        else -> {}
                    }
                },
                { catId ->
                    // Only request the next page once the current one has finished loading
                    val currentCategory = categoryState.value.categories.findCategory(categoryId)
                    // The current state is read when the callback runs, not taken from
                    // loadedState, so a page that finished after the last recomposition still
                    // counts. For example, once page 2 has finished, page 3 of size 4 is
                    // requested, and calls made while it loads do nothing.
                    if (currentCategory.loadingState == LoadStatus.FINISHED) {
                        store.dispatch(LoadCategoryPage(currentCategory.page + 1, 4, catId))
                    }
                }
            )
        }
    }
}
