/*
 * Announces each newly created bookmark with a short snackbar that offers to add a note. Choosing
 * the action copies the bookmark into selectedItemForNewNote, and that non-null value brings up
 * the note dialog. Afterwards createdBookmark is reset to null either way, so the same bookmark is
 * not announced twice.
 */
package com.dorvevia.ui.screens.book.bookmark

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.jobs.BookmarkListViewModel
import app.jobs.BookmarkListViewModel as BookmarkModel

import com.dorvevia.ui.LocalSnackbarHostState
import com.dorvevia.ui.framework.injectViewModel
import com.dorvevia.ui.screens.dialogs.AddNoteDialog

@Composable
fun BookmarkCreatedView(
    viewModel: BookmarkModel = injectViewModel<BookmarkModel>(),
) {
    val createdBookmark by (viewModel as BookmarkListViewModel).createdBookmark.collectAsState()

    val snackbarHostState = LocalSnackbarHostState.current

    // The effect restarts whenever createdBookmark changes. The reset to null at the end restarts
    // it too, and that run returns at once.
    LaunchedEffect(createdBookmark) {
        val bookmark = createdBookmark ?: return@LaunchedEffect

        // Offer to attach a note to the bookmark that was just created.
        val actionLabel = "Add Note"
        // This suspends until the snackbar is dismissed or its action is pressed.
        val result = snackbarHostState.showSnackbar(
            message = "Bookmark Added!",
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short,
        )
        when (result) {
            SnackbarResult.ActionPerformed -> {
                (viewModel as BookmarkListViewModel).selectedItemForNewNote.value = bookmark
            }
            SnackbarResult.Dismissed -> {}
        }
        (viewModel as BookmarkListViewModel).createdBookmark.value = null
    }

    val selectedItemForNewNote = (viewModel as BookmarkListViewModel).selectedItemForNewNote.collectAsState().value

    if (selectedItemForNewNote != null) {
        AddNoteDialog(
            selectedItemForNewNote.note ?: "",
            viewModel::saveBookmarkNote,
            viewModel::closeAddNoteDialog,
        )
    }
}
