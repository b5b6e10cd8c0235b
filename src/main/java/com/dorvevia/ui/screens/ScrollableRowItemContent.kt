/*
 * Draws the card for one book, picked by index, in a horizontal lazy row and forwards taps to
 * callbacks given at construction. The item-click lambda is remembered per callback and book, so
 * it is rebuilt only when either changes. The menu lambda is recreated on every composition.
 * Chapter-count clicks go to a shared composable that draws nothing.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.grid.GridItem
import java.util.UUID
import app.model.CategoryCarouselBook

/**
 * Item content for the lazy row of books.
 */

class
/**
 * Both callbacks receive the book together with the UUID that the card reports.
 */
ScrollableRowItemContent(
    val items: List<CategoryCarouselBook>,
    val onBookSelect: (CategoryCarouselBook, UUID) -> Unit,
    val onMenuItemClick: (CategoryCarouselBook, UUID) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until items.size; otherwise get throws IndexOutOfBoundsException.
        val book = items.get(index)
        /*
            Holds a card for the book
         */
        GridItem(
            book = book, // Pass the complete Book object
            modifier = Modifier.width(185.dp),
            onItemClick = remember(onBookSelect, book) {
                { uuid: UUID -> onBookSelect(book, uuid) } },
            menuItem = { uuid: UUID ->
                onMenuItemClick(book, uuid)
            },
            onChapterCountClick = ComposableSingletonsBrowsViewKt.lambda1,
        )
    }
}
