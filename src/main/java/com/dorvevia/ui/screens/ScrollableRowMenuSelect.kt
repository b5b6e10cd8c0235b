/*
 * Menu selection handler that passes the chosen menu item, together with a fixed book, to
 * onMenuItemClick.
 */
package com.dorvevia.ui.screens

import com.dorvevia.ui.utils.MenuItem
import app.model.CategoryCarouselBook

internal class ScrollableRowMenuSelect(
    private val onMenuItemClick: (MenuItem, CategoryCarouselBook) -> Unit,
    private val book: CategoryCarouselBook,
) : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        onMenuItemClick(item, book)
    }
}
