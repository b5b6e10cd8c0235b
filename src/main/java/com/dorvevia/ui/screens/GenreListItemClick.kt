/*
 * Click handler that opens the vertical browse view for the bound genre, using that genre's
 * category id and name.
 */
package com.dorvevia.ui.screens

import app.model.Genre

class GenreListItemClick(
    private val navigateToVerticalBrowseView: Function2<Int, String, Unit>,
    private val genre: Genre
) : Function0<Unit> {
    override fun invoke() {
        navigateToVerticalBrowseView(genre.categoryId, genre.name)
    }
}
