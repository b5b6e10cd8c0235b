/*
 * Renders LibraryView with fixed sample values for a dark preview. These are zero playback
 * progress, no-op callbacks, no selection, the first tab, and a finished library state built from
 * the books in the given MutableState.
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
 * Reading booksDelegate.value during composition means that setting a new list recomposes the
 * preview with it.
 */
private class LibraryViewDarkPreviewContent(
    private val booksDelegate: MutableState<List<LibraryBookWithUserBook>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each no-op callback is wrapped in remember, so the same lambda instance is kept across
        // recompositions.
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
