/*
 * Builds one cell of the library grid. It looks up the entry at the given index and picks at most
 * one overlay and at most one top-start action icon from the book's finished, download and
 * playback state. It then passes these to GridItem along with the click, long-click and menu
 * callbacks. All data arrives through constructor values, and the instance itself is the item
 * lambda that the grid calls with each index.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import app.book.DownloadingState
import com.dorvevia.ui.components.core.grid.GridItem
import app.library.state.LoadStatus
import playback.BookGlobalProgress

/**
 * items is indexed per cell, while books only feeds the emptiness test for the loading overlay.
 */
private class LibraryGridItemContent(
    private val items: List<LibraryBookWithUserBook>,
    private val loadingState: LoadStatus,
    private val books: List<LibraryBookWithUserBook>,
    private val bookPlayProgress: BookGlobalProgress?,
    private val onItemClick: (LibraryBook) -> Unit,
    private val onItemLongClick: (LibraryBook) -> Unit,
    private val onDownloadButtonClick: (LibraryBook) -> Unit,
    private val onMenuItemClick: (LibraryBook, LibraryMenuAction) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
            // index must lie within items; an index past its end throws from the list lookup.
            val item = items[index]
            val (book, userBook) = item
            val bookDownloadState = userBook.downloadState
            val itemModifier =
                Modifier
                    .withTestTag("library_grid_item")
            // True only while loading is unfinished and books is empty; FINISHED with zero books
            // gives false, and any non-empty books list gives false.
            val overlayShouldShowing = loadingState != LoadStatus.FINISHED && books.isEmpty()
            // Only one overlay is shown: finished badge first, then download progress, then playback progress of the active book.
            val overlay: (@Composable () -> Unit)? =
                when {
                    userBook.isFinished -> {
                        { FontAwesomeListenedIcon(modifier = Modifier, color = MaterialTheme.colorScheme.primary, iconSize = 18.sp) }
                    }
                    // A book that is both finished and downloading shows the finished badge here,
                    // yet still gets the cancel icon at top start.
                    bookDownloadState is DownloadingState -> {
                        {
                            // The percentage is divided by 100 so the icon gets a fraction, e.g.
                            // 45 becomes 0.45.
                            FontAwesomeCloudDownloadIcon(
                                modifier = Modifier.withTestTag(DOWNLOADING_ICON),
                                color = MaterialTheme.colorScheme.secondary,
                                iconSize = 18.sp,
                                percent = bookDownloadState.percentage / 100f,
                            )
                        }
                    }
                    // Playback progress appears only on the active book, and only when a progress
                    // value exists.
                    book.isActive && bookPlayProgress != null -> {
                        {
                            LinearProgressIndicator(
                                modifier = Modifier.bottomCenter().fillHorizontally(),
                                color = MaterialTheme.colorScheme.secondary,
                                progress = {
                                    if (bookPlayProgress.totalDuration.duration == 0L) {
                                        // A zero total duration returns 0f, because 0f divided by
                                        // 0 would give NaN.
                                        0f
                                    } else {
                                        // Position over total, e.g. 30000 over 120000 gives 0.25.
                                        bookPlayProgress.positionTotal.duration.toFloat() / bookPlayProgress.totalDuration.duration
                                    }
                                },
                            )
                        }
                    }
                    else -> null
                }
            // Start and cancel both call the same onDownloadButtonClick, so the receiver must tell
            // them apart from the book's download state.
            val topStartOverlay: (@Composable () -> Unit)? =
                when {
                    bookDownloadState.isNotDownloaded() -> {
                        {
                            FontAwesomeCloudDownloadIcon(
                                onClick = { onDownloadButtonClick.invoke(book) },
                                modifier = Modifier.size(18.dp),
                                color = MaterialTheme.colorScheme.secondary,
                                iconSize = 18.sp,
                            )
                        }
                    }
                    bookDownloadState is DownloadingState -> {
                        {
                            FontAwesomeCancelDownloadIcon(
                                onClick = { onDownloadButtonClick.invoke(book) },
                                modifier = Modifier.size(18.dp),
                                color = MaterialTheme.colorScheme.onError,
                                iconSize = 18.sp,
                            )
                        }
                    }
                    else -> null
                }
            // The menu lambda gets the expanded flag and the whole entry (book plus user book),
            // while the click callbacks receive only the book.
            GridItem(
                book = book,
                modifier = itemModifier,
                onClick = onItemClick,
                onLongClick = onItemLongClick,
                menu = {
                    LibraryMenu(
                        expanded = it,
                        book = item,
                        onMenuItemClick = onMenuItemClick,
                    )
                },
                shouldShowOverlay = overlayShouldShowing,
                selected = book.isSelected,
                overlay = overlay,
                topStartOverlay = topStartOverlay,
            )
    }
}
