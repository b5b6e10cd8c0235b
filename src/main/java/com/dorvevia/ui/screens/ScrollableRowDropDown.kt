/*
 * Shows a drop-down with a single library action for a carousel book. The user's choice is sent to
 * onMenuItemClick together with that book.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveFromLibrary
import app.model.CategoryCarouselBook

/**
 * Menu offering to add the book to, or remove it from, the user's library.
 */
@Composable
internal fun ScrollableRowDropDown(
    book: CategoryCarouselBook,
    onMenuItemClick: (MenuItem, CategoryCarouselBook) -> Unit,
    item: CategoryCarouselBook,
) {
    // There is exactly one entry: AddToLibrary when the book is not in the user's library,
    // otherwise RemoveFromLibrary.
    val menuItems = listOf(if (!book.inUserLibrary) AddToLibrary else RemoveFromLibrary)
    val modifier = Modifier
        .padding(top = 4.dp)
        .testTag("grid-item-drop-down-menu-tag")
    // remember is keyed on the callback and the book, so the selection handler is rebuilt only
    // when either of them changes.
    DropDownMenu(
        menuItems = menuItems,
        modifier = modifier,
        selectedItem = remember(onMenuItemClick, book) { ScrollableRowMenuSelect(onMenuItemClick, book) }
    )
}
