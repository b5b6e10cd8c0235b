/*
 * Shows the about screen for one book, chosen by the sku, title and playerView arguments of its
 * navigation entry. The book comes from the store: the playing book in player view, otherwise the
 * library book info. A BookAboutFetcher is dispatched when that book's sku differs from the
 * requested one. Download progress and the download and remove actions go into CreateBookAboutView
 * along with the store.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import actions.SelectAboutTypeAction as AboutBookTypeAction
import app.library.AboutBookType
import app.library.BookAboutFetcher
import app.presenter.BookActions
import app.presenter.BookActionsViewModel
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState

class LibraryBookAboutComposable(
    private val bookDownloadingViewModel: BookActions,
    private val navController: NavController,
    private val openAudiobookView: () -> Unit,
    private val openAuthor: (String, String) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val store = BSAContext.store
        // Both sku and title must be in the arguments, or the not-null assertion throws.
        val sku = entry.arguments!!.getString("sku")!!
        val title = entry.arguments!!.getString("title")!!.decodeBase64()
        val playerView = entry.arguments!!.getBoolean("playerView")

        // The player view shows the active book, otherwise the library copy
        val book = if (playerView) {
            // Both branches need the store state to be set, because the initial value is read
            // through state!!.
            store.asState({ myStore -> myStore.select { it.activeBooks.playingBook } }, store.state!!.activeBooks.playingBook)
        } else {
            store.asState({ myStore -> myStore.select { it.userLibrary.bookInfo } }, store.state!!.userLibrary.bookInfo)
        }

        val type = if (playerView) {
            AboutBookType.PLAYING
        } else {
            AboutBookType.LIBRARY
        }
        // If a book is not present in the library, fetch the about data
        LaunchedEffect("fetch-book-about-" + sku.drop(2)) {
            // For example, if the selected book already has the requested sku, nothing is fetched
            // and the stored data is shown.
            if (book.value?.book?.sku != sku) {
                store.dispatch(BookAboutFetcher(sku, null, type))
            }
        }

        // The injected BookActions must be a BookActionsViewModel, or this cast throws.
        val downloadProgress by (bookDownloadingViewModel as BookActionsViewModel).downloadProgress.collectAsState()

        // openSerieBook dispatches the same about type before fetching the chosen series book, so
        // the screen stays in player or library mode.
        CreateBookAboutView(
            title,
            book.value,
            store,
            null,
            sku,
            navController,
            aboutBookType = type,
            openAudiobookView = openAudiobookView,
            openAuthor = openAuthor,
            downloading = playerView,
            openSerieBook = { bookSku: String ->
                store.dispatch(AboutBookTypeAction(type))
                store.dispatch(BookAboutFetcher(bookSku, null, type))
            },
            changed = downloadProgress,
            enableDownloadingForBook = bookDownloadingViewModel::downloadBook,
            disableDownloadingForBook = bookDownloadingViewModel::removeDownload
        )
    }
}
