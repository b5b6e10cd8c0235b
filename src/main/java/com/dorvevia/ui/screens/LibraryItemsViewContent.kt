/*
 * Chooses between an empty-state message and the book grid for one library section. When loading
 * has finished with no books, a full-size lazy column centers a single empty-message item.
 * Otherwise a column stacks an optional downloaded-books header above LibraryGrid, which receives
 * the books, the loading state, the playback progress and the callbacks.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import library.LibrarySection
import app.library.state.LoadStatus
import playback.BookGlobalProgress

private class LibraryItemsViewContent(
    private val books: List<LibraryBookWithUserBook>,
    private val loadingState: LoadStatus,
    private val section: LibrarySection,
    private val downLoadedBooksCount: Int?,
    private val bookPlayProgress: BookGlobalProgress?,
    private val onItemClick: (LibraryBook) -> Unit,
    private val onItemLongClick: (LibraryBook) -> Unit,
    private val onMenuItemClick: (LibraryBook, LibraryMenuAction) -> Unit,
    private val onDownloadButtonClick: (LibraryBook) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both conditions must hold, so an empty list that is still loading is not treated as
        // empty and falls through to the grid branch.
        if (books.isEmpty() && loadingState == LoadStatus.FINISHED) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item(content = LibraryItemsEmptyMessage(section))
            }
        } else {
            Column {
                // A null count hides the header, while a count of zero still shows it with 0.
                if (downLoadedBooksCount != null) {
                    DownloadedBooksHeader(
                        bookCount = downLoadedBooksCount,
                    )
                }
                LibraryGrid(
                    bookPlayProgress = bookPlayProgress,
                    books = books,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onMenuItemClick = onMenuItemClick,
                    onDownloadButtonClick = onDownloadButtonClick,
                    loadingState = loadingState,
                )
            }
        }
    }
}
