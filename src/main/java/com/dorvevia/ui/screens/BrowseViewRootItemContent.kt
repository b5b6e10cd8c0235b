package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class BrowseViewRootItemContent(
    private val items: List<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Entries must be numbers; a non-Number entry throws ClassCastException before the row is
     * drawn.
     */
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The item value is read but not shown; every entry renders a placeholder row.
        (items[p2] as Number).toInt()

        LoadingScrollableRow(
            composer = p3,
            changed = 0
        )
    }
}
