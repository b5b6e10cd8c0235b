/*
 * Renders one genre from the list as a row element whose click opens the vertical browse view for
 * that genre's title and id.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.Genre

/**
 * Composable item representing an individual [Genre] in a [GenreList].
 */
@Composable
fun LazyItemScope.GenreListItem(
    navigateToVerticalBrowseView: (title: String, genreId: Int) -> Unit,
    items: List<Genre>,
    index: Int,
) {
    // Throws IndexOutOfBoundsException when index is outside items.
    val item = items[index]
    GenreRowElement(
        genre = item,
        onGenreClick = { navigateToVerticalBrowseView(item.title, item.genreId) },
    )
}
