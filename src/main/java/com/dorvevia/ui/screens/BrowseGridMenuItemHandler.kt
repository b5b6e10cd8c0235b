/*
 * Binds one book to a two-argument menu callback, so that clicking an entry calls the callback
 * with that entry and the bound book.
 */
package com.dorvevia.ui.screens

import app.audiobook.BookInfo2
import com.dorvevia.ui.utils.MenuItem

class BrowseGridMenuItemHandler(
    private val onMenuItemClick: Function2<MenuItem, BookInfo2, Unit>,
    private val item: BookInfo2
) : Function1<MenuItem, Unit> {
    override fun invoke(p1: MenuItem) {
        onMenuItemClick.invoke(p1, item)
    }
}
