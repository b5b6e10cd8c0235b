/*
 * Renders one grid cell: the entry at the index is cast to BookInfo2 and drawn by GridItem. Its
 * drop-down menu is a BrowseGridItemMenu built for that same book. The loading status captured at
 * construction decides whether the cell is shown as loading.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import app.audiobook.BookInfo2
import app.library.state.LoadStatus
import com.dorvevia.ui.components.core.grid.GridItem
import com.dorvevia.ui.utils.MenuItem

class BrowseGridItemContent(
    private val items: List<Any?>,
    private val loadingState: LoadStatus,
    private val onItemClick: Function1<BookInfo2, Unit>,
    private val onMenuItemClick: Function2<MenuItem, BookInfo2, Unit>
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyGridItemScope, p2: Int, p3: Composer, p4: Int) {
        // Throws if the entry is not a BookInfo2.
        val item = items[p2] as BookInfo2

        GridItem(
            id = item,
            onItemClick = onItemClick,
            dropDownMenu = BrowseGridItemMenu(item, onMenuItemClick),
            isLoading = loadingState == LoadStatus.LOADING,
            composer = p3,
            changed = 0x6000
        )
    }
}
