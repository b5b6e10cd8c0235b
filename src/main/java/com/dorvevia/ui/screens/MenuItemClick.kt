/*
 * Menu click callback that passes each chosen menu item, together with the captured book, to the
 * card menu handler.
 */
package com.dorvevia.ui.screens

import app.audiobook.LibraryBookWithUserBook
import com.dorvevia.ui.utils.MenuItem

internal class MenuItemClick(
    private val onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit,
    private val bookWithUserBook: LibraryBookWithUserBook
) : (MenuItem) -> Unit {

    override fun invoke(it: MenuItem) {
        onMenuItemClick.invoke(it, bookWithUserBook)
    }
}
