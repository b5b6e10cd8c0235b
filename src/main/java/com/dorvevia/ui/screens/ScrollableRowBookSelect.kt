/*
 * Click handler that reports a fixed book's title and id.
 */
package com.dorvevia.ui.screens

import app.model.CategoryCarouselBook

internal class ScrollableRowBookSelect(
    private val onBookSelect: (String, Int) -> Unit,
    private val book: CategoryCarouselBook,
) : (CategoryCarouselBook) -> Unit {

    /**
     * Ignores item; the title and id come from the book given to the constructor.
     */
    override fun invoke(item: CategoryCarouselBook) {
        onBookSelect(book.title, book.bookId)
    }
}
