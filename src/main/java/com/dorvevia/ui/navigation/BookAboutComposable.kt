/*
 * Shows the about screen for one book. It reads the book id and the encoded title from the
 * back-stack entry, picks the store slice that matches the about-book type, and follows that slice
 * as Compose state. A keyed effect asks for the book's details when the slice does not already
 * hold this book, and download progress is collected alongside. All of it goes to
 * CreateBookAboutView, together with callbacks for downloading, removing a download and choosing
 * another book.
 */
package com.dorvevia.ui.navigation

import actions.SelectAboutTypeAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState
import app.library.AboutBookType
import app.library.BookAboutFetcher
import app.presenter.BookActions

/*
 Content of the book about destination.
*/
class BookAboutComposable(
  private val aboutBookType : AboutBookType,
  private val bookDownloadingViewModel : BookActions,
  private val navController: NavController,
  private val openAudiobookView: () -> Unit,
  private val openAuthor: (String, String) -> Unit
) {

    @Composable
  operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
      /*
        Read the book id and the Base64-encoded title from the route arguments.
       */
        val bookId = navBackStackEntry.arguments!!.getString("bookId")!!
        // Both arguments must be in the route: the !! operators throw if either one is missing.
        val title = navBackStackEntry.arguments!!.getString("title")!!
        val name = title.decodeBase64()

      val myStore = BSAContext.store
      /*
          Function map selector by the ordinal of the about-book type.
      */
      val aboutState =
            when (aboutBookType.ordinal) {
                // Each branch follows a different slice and passes the store's current value as
                // the first value, so the first frame already has data. The store state must not
                // be null when this runs.
                3 -> {
                    myStore.asState({ it.select { state -> state.searchResults.bookInfo } },
                        myStore.state!!.searchResults.bookInfo)
                }

                0 -> {
                    myStore.asState({ it.select { state -> state.browseState.bookInfo } },
                        myStore.state!!.browseState.bookInfo)
                }

                2 -> {
                    myStore.asState({ it.select { state -> state.userLibrary.bookInfo } },
                        myStore.state!!.userLibrary.bookInfo)
                }

                // This branch follows the playing book, not a bookInfo field.
                4 -> {
                  myStore.asState({ it.select { state -> state.activeBooks.playingBook } },
                      myStore.state!!.activeBooks.playingBook)
              }

                1 -> {
                    TODO()
                }

                5 -> {
                    TODO()
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        /*
        Send a book fetch request based on type.
      */
        LaunchedEffect("fetch-book-about-$bookId") {
          // The effect is keyed on bookId, so it reruns only when the id changes, and it fetches
          // only while the selected slice holds another book or none (its ActiveBook is never null).
          if (aboutState.value.book?.bookId != bookId) {
            myStore.dispatch(BookAboutFetcher(bookId, null, aboutBookType))
          }
        }
        // Collecting the flow here recomposes this destination each time download progress emits.
        val downloadState by bookDownloadingViewModel.downloadProgress.collectAsState()
        val selectedBook = aboutState.value
        val downloadViewModel = bookDownloadingViewModel::downloadBook
        val cancelDownloadViewModel = bookDownloadingViewModel::removeDownload
      // Choosing another title sends two actions in order: first it records the about type, then
      // it fetches that sku into the same slice. The trailing Unit gives the lambda the type
      // (String) -> Unit.
      val selectAboutType = { sku: String ->
        myStore.dispatch(SelectAboutTypeAction(aboutBookType))
        myStore.dispatch(BookAboutFetcher(sku, null, aboutBookType))
        Unit
      }
        CreateBookAboutView(
          name,
          selectedBook,
          myStore,
          bookId,
          null,
          navController,
          false,
          aboutBookType,
          openAudiobookView,
          openAuthor,
          false,
          selectAboutType,
          downloadState,
          downloadViewModel,
          cancelDownloadViewModel)

  }

}
