package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorvevia.ui.utils.MenuItem
import app.model.CategoryCarousel
import app.model.CategoryCarouselBook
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
    navigateToVerticalBrowseView: (String, Int) -> Unit,
    onBookSelect: (String, Int) -> Unit,
    onMenuItemClick: (MenuItem, CategoryCarouselBook) -> Unit,
    onBlockClick: (FeaturedBlock) -> Unit,
    index: Int,
) {
    val item = items[index]
    // The same navigation callback serves a carousel's see-all action and a genre row's click.
    if (item is CategoryCarousel) {
        CategoryCarouselList(
            categoryCarousel = item,
            onSeeAllClick = navigateToVerticalBrowseView,
            onBookSelect = onBookSelect,
            onMenuItemClick = onMenuItemClick
        )
    } else {
        if (item is FeaturedBlocks) {
            BlockContent(block = item, onBlockClick = onBlockClick)
        } else {
            // Any kind other than a carousel, featured blocks or genres fails here.
            if (item !is Genres) {
                throw NoWhenBranchMatchedException()
            }
            GenreList(
                genres = item.content,
                navigateToVerticalBrowseView = navigateToVerticalBrowseView
            )
        }
    }
}
