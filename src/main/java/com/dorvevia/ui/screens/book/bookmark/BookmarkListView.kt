/*
 * Shows the saved bookmarks for the current book as a scrolling list, with an empty-state message
 * when there are none and a note dialog for the selected bookmark. The list and the selection are
 * two separate state flows on BookmarkViewModel, read through collectAsState so the screen
 * recomposes when either changes. Row taps, long presses and the two overflow-menu actions are
 * passed upward as callbacks that call the view model. The dialog is drawn after the list whenever
 * a bookmark is selected, and its confirm and dismiss actions call back into the view model.
 */
package com.dorvevia.ui.screens.book.bookmark

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import bookmarks.BookmarkEntry
import app.jobs.BookmarkViewModel
import app.jobs.BookmarkViewProjection
import com.dorvevia.ui.components.EmptyViewMessage
import com.dorvevia.ui.components.TrackOrBookmarkRow
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.screens.dialogs.AddNoteDialog
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.Delete
import com.dorvevia.ui.utils.EditNote
import com.dorvevia.unlimited.R

@Composable
fun BookmarkListView(
    viewModel: BookmarkViewModel,
    navigateBack: () -> Unit,
) {
    // The value is cast unchecked to a list of BookmarkEntry; while it is null neither the list
    // nor the empty message is drawn, but the note dialog below still can be.
    val bookmarks = viewModel.items.collectAsState().value as List<BookmarkEntry>?
    if (bookmarks != null) {
        if (bookmarks.isEmpty()) {
            EmptyViewMessage("Bookmarks")
        } else {
            // A long press first calls enterMultiSelect and then makes the same onBookmarkClicked
            // call as a tap, so the pressed bookmark is handled after the mode change.
            NonEmptyBookmarkListView(
                bookmarks = bookmarks,
                onPress = { bookmark -> viewModel.onBookmarkClicked(bookmark.id, navigateBack) },
                onLongPress = { bookmark ->
                    viewModel.enterMultiSelect()
                    viewModel.onBookmarkClicked(bookmark.id, navigateBack)
                },
                onEditNote = viewModel::selectBookmark,
                onDelete = { bookmark -> viewModel.deleteBookmark(bookmark.id) }
            )
        }
    }
    // The dialog is composed for as long as selectedBookmark is non-null; a bookmark without a
    // note opens the dialog with empty text.
    val selectedBookmark = viewModel.selectedBookmark.collectAsState().value
    selectedBookmark?.let { bookmark ->
        AddNoteDialog(
            initialText = bookmark.note ?: "",
            onConfirm = viewModel::saveNote,
            onDismiss = viewModel::clearSelection
        )
    }
}

/**
 * Wraps each bookmark in a TrackOrBookmarkRow that takes the tap and long-press handlers, and
 * draws BookmarkItem as the row content.
 */
@Composable
private fun NonEmptyBookmarkListView(
    bookmarks: List<BookmarkEntry>,
    onPress: (BookmarkViewProjection) -> Unit,
    onLongPress: (BookmarkViewProjection) -> Unit,
    onEditNote: (BookmarkViewProjection) -> Unit,
    onDelete: (BookmarkViewProjection) -> Unit
) {
    // Item keys come from each entry's hashCode, so an entry's key changes when its contents
    // change, and the keys stay unique only while no two entries share a hash code.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = {
            items(
                items = bookmarks,
                key = { bookmarkItem: BookmarkEntry -> bookmarkItem.hashCode() },
                itemContent = { bookmark ->
                    TrackOrBookmarkRow(
                        selectableItem = bookmark,
                        onTap = onPress,
                        onLongPress = onLongPress,
                        modifier = Modifier.testTag("player_track_list_bookmark_item_container"),
                        rowContent = {
                            BookmarkItem(
                                item = it,
                                onEditNote = onEditNote,
                                onDelete = onDelete
                            )
                        }
                    )
                }
            )
        }
    )
}

/**
 * Draws the track name and position, the creation time beside a bookmark icon, and the note if
 * there is one, followed by an overflow menu.
 */
@Composable
private fun BookmarkItem(
    item: BookmarkViewProjection,
    onEditNote: (BookmarkViewProjection) -> Unit,
    onDelete: (BookmarkViewProjection) -> Unit
) {
    Column {
        Text(
            modifier = Modifier.testTag("player_track_list_bookmark_track_text"),
            text = item.trackNameWithPosition,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body1
        )
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_bookmark),
                modifier = Modifier.padding(top = 2.dp, end = 4.dp),
                tint = DownpourTheme.colors.textSecondary,
                contentDescription = null
            )
            Text(
                modifier = Modifier.testTag("player_track_list_bookmark_create_at_text"),
                text = item.createdAt,
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.subtitle1
            )
        }
        // The note line is composed only when note is non-null.
        item.note?.let {
            Text(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .testTag("player_track_list_bookmark_note_text"),
                text = it,
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.body2
            )
        }
    }
    // The menu is emitted after the Column as its sibling, so its placement depends on the layout
    // that holds rowContent.
    val items = listOf(EditNote, Delete)
    DropDownMenu(
        menuItems = items,
        onClick = { label ->
            when (label) {
                // Labels are matched by equality against the same EditNote and Delete values
                // listed above; any other label falls to the no-op branch.
                EditNote -> onEditNote(item)
                Delete -> onDelete(item)
                else -> Unit
            }
        },
        testTag = "player_track_list_bookmark_three_dots_button",
        itemsTestTag = { menuItem ->
            when (menuItem) {
                // Each menu entry gets its own test tag; an entry that matches neither action gets
                // null.
                EditNote -> "player_track_list_bookmark_three_dots_dialog_edit_note"
                Delete -> "player_track_list_bookmark_three_dots_dialog_delete"
                else -> null
            }
        })
}

/**
 * The preview shows only the themed empty-state message and builds no view model.
 */
@Preview
@Composable
private fun BookmarkListViewPreview() {
    DownpourTheme {
        EmptyViewMessage("Bookmarks")
    }
}
