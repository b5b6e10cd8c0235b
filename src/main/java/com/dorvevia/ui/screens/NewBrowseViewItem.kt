/*
 * Chooses the composable for the browse entry at index by its runtime type: a category carousel, a
 * block of featured items, or a genre list. The navigation and selection callbacks pass unchanged
 * to whichever composable is chosen.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorvevia.ui.utils.MenuItem
import app.model.CategoryCarousel
import app.audiobook.BookInfo2
import model.FeaturedBlock
import app.model.FeaturedBlocks
import app.model.Genres
import app.model.TabContent

/**
 * Renders the browse entry at [index] with the composable that matches its kind.
 */
@Composable
fun LazyItemScope.NewBrowseViewItem(
    items: List<TabContent>,
    navigateToVerticalBrowseView: (String, String?) -> Unit,
    onBookSelect: (String, String) -> Unit,
    onMenuItemClick: (MenuItem, BookInfo2) -> Unit,
    onBlockClick: (FeaturedBlock) -> Unit,
    index: Int,
) {
    val item = items[index]
    // The type checks run in this order: carousel, then featured blocks, then genres. Any other
    // TabContent subtype throws NoWhenBranchMatchedException.
    if (item is CategoryCarousel) {
        CategoryCarouselList(
            categoryCarousel = item,
            navigateToVerticalBrowseView = navigateToVerticalBrowseView,
            onBookSelect = onBookSelect,
            onMenuItemClick = onMenuItemClick
        )
    } else {
        if (item is FeaturedBlocks) {
            BlockContent(featuredBlocks = item, onClick = onBlockClick)
        } else {
            if (item !is Genres) {
                throw NoWhenBranchMatchedException()
            }
            // Only the genres' content list is passed on, not the Genres entry itself.
            GenreList(
                genres = item.content,
                navigateToVerticalBrowseView = navigateToVerticalBrowseView
            )
        }
    }
}
