/*
 * Hosts the browse screen. It follows the store's browse slice, starts the first loads once, and
 * gives BrowseViewRoot four callbacks. Two callbacks open a category grid or a book's about page.
 * One turns a menu choice into a library purchase or removal action. The last sends a content
 * block to an author, book or category destination according to its id type.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.audiobook.BookInfo2
import billing.BookPurchase
import billing.PurchaseWithCredits
import billing.RemoveFromLibrary2
import com.dorvevia.ui.screens.BrowseViewRoot
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveFromLibrary
import com.dorvevia.ui.utils.asState
import app.model.BlockContent
import app.model.IdType

/*
  Compose wrapper around the browse screen.
 */
class BrowseComposable(private val navController : NavController) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
    val store = BSAContext.store
    // The current browseState is the first value, so the first frame renders without waiting. The
    // store state must already be non-null.
    val browseState = store.asState(
      { it.select { state -> state.browseState } },
      store.state!!.browseState)
    val browseSelector2 = browseState.value
    // The store's tabs load (ShelfLoader: GET store/browse) when the screen comes up, and the store's
    // categories (SuspendCaseLambda 2: GET store/categories) that a category's grid pages through.
    LaunchedEffect(Unit) { store.dispatch(app.library.ShelfLoader()); store.dispatch(app.library.SuspendCaseLambda(2)) }
    BrowseViewRoot(browseSelector2,
      { categoryId: String, name: String? ->
        navController.navigate(LeafScreen.BrowseCategory.createRoute(categoryId, name.orEmpty()))
      },
      { title: String, bookId: String ->
        navController.navigate(LeafScreen.BrowsBookAbout.createRoute(title, bookId))
      },
      { menuItem: MenuItem, book: BookInfo2 ->
        when (menuItem) {
          // Adding to the library dispatches a credits purchase for this single book, with both
          // flags false.
          AddToLibrary -> {
            store.dispatch(PurchaseWithCredits(BookPurchase(book), false,
             false))
          }
          RemoveFromLibrary -> {
            // The removal action takes a set, so the single book is wrapped in one.
            store.dispatch(RemoveFromLibrary2(hashSetOf(book), false))
          }
          else -> { }
        }
        Unit
      },
      { block: BlockContent ->
        when (block.contentType) {
          IdType.AUTHOR_ID -> {
            // Author ids must be numeric: toLong throws NumberFormatException if contentId is not
            // a number.
            navController
              .navigate(LeafScreen.AuthorAbout.createRoute(block.contentId.toLong(), block.navigationName))
          }
          IdType.BOOK_ID -> {
            // Book blocks open the search-side about route, with the name first and the id second.
            navController.navigate(LeafScreen.SearchBookAbout.createRoute(
              block.navigationName, block.contentId))
          }
          IdType.CATEGORY_ID -> {
            navController
              .navigate(LeafScreen.BrowseCategory.createRoute(block.contentId, block.navigationName))
          }
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      })

  }
}
