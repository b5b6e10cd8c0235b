/*
 * Builds the drop-down menu for one book. The menu offers a single entry, chosen by whether the
 * book is already in the user's library. A BrowseGridMenuItemHandler passes the chosen entry and
 * the book to the outer callback.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audiobook.BookInfo2
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.utils.AddToLibrary
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveFromLibrary

class BrowseGridItemMenu(
    private val item: BookInfo2,
    private val onMenuItemClick: Function2<MenuItem, BookInfo2, Unit>
) : Function3<BookInfo2, Composer, Int, Unit> {
    /**
     * The book passed in as p1 is not read; the entry and the handler both use the book captured
     * at construction.
     */
    override fun invoke(p1: BookInfo2, p2: Composer, p3: Int) {
        // The list always holds exactly one entry: AddToLibrary when inUserLibrary is false,
        // RemoveFromLibrary when it is true.
        val menuItems =
            listOf(
                if (!item.inUserLibrary) {
                    AddToLibrary
                } else {
                    RemoveFromLibrary
                },
            )
        DropDownMenu(
            items = menuItems,
            modifier = Modifier.padding(top = 4.dp),
            onMenuItemClick = BrowseGridMenuItemHandler(onMenuItemClick, item),
            composer = p2,
            changed = MenuItem.`$stable` or 0x30
        )
    }
}
