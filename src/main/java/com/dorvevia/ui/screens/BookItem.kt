package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.audiobook.BookInfo2
import app.library.state.LoadStatus
import app.model.CategoryCarouselBook
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.components.core.grid.GridItem
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveFromLibrary

/**
 * A cell of a store book grid (category grid, search results): a loading card while the page is
 * LOADING, otherwise the book's card with its Borrow/Return menu.
 */
@Composable
fun BookItem(
    item: BookInfo2,
    loadingStatus: LoadStatus,
    onItemClick: () -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
) {
    GridItem(
        item = item,
        onItemClick = { onItemClick() },
        dropDownMenu = { book -> BookItemMenu(book, onMenuItemClick) },
        isLoading = loadingStatus == LoadStatus.LOADING,
    )
}

/**
 * A card of a browse carousel row, 185 dp wide; a tap reports the book's (title, bookId).
 */
@Composable
fun BookItem(
    item: CategoryCarouselBook,
    onBookSelect: (String, NavigationState) -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
) {
    GridItem(
        item = item,
        modifier = Modifier.width(185.dp),
        onItemClick = remember(onBookSelect, item) { { book: CategoryCarouselBook -> onBookSelect(book.title, book.bookId) } },
        dropDownMenu = { book -> BookItemMenu(book, onMenuItemClick) },
    )
}

/**
 * The card menu holds one entry: Borrow for a book outside the user's library, Return otherwise.
 */
@Composable
private fun BookItemMenu(
    book: BookInfo2,
    onMenuItemClick: (MenuItem, BookInfo2) -> Unit,
) {
    val menuItems = listOf(if (!book.inUserLibrary) AddToLibrary else RemoveFromLibrary)
    DropDownMenu(
        menuItems = menuItems,
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag(GRID_ITEM_DROP_DOWN_MENU_TEST_TAG),
        onClick = remember(onMenuItemClick, book) { { menuItem: MenuItem -> onMenuItemClick(menuItem, book) } },
    )
}
