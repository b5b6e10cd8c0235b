/*
 * Renders LibraryView with fixed sample values for a preview. These are zero playback progress,
 * no-op click and tab callbacks, an empty selection, tab index 0, and a finished library state
 * whose books come from the given MutableState.
 */
package com.dorvevia.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import app.library.state.LoadStatus
import app.library.state.UserLibraryState
import playback.BookGlobalProgress
import app.playback2.PlayTime

/**
 * booksDelegate.value is read during composition, so replacing the list recomposes the preview.
 */
private class LibraryViewPreviewContent(
    private val booksDelegate: MutableState<List<LibraryBookWithUserBook>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember keeps each empty lambda as the same instance across recompositions.
        LibraryView(
            bookPlayProgress =
                BookGlobalProgress(
                    0.0,
                    PlayTime(0),
                    PlayTime(0),
                ),
            onItemClick = remember<(LibraryBook) -> Unit> { {} },
            onItemLongClick = remember<(LibraryBook) -> Unit> { {} },
            userLibraryState =
                UserLibraryState(
                    true,
                    LoadStatus.FINISHED,
                    booksDelegate.value, 2969,
                ),
            selectionState = emptyList(),
            selectedTabIndex = 0,
            onLibraryTabClick = remember<(Int) -> Unit> { {} },
        )
    }
}
