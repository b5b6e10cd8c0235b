/*
 * Renders one list row: the entry at the given index is cast to BlockContent and drawn by
 * BlockContentBook, which also receives the shared click handler.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.model.BlockContent

class BlockContentItemContent(
    private val items: List<Any?>,
    private val onClick: Function1<String, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // The cast throws ClassCastException if the entry at this index is not a BlockContent, and
        // the lookup throws if the index is outside the list.
        val id = items[p2] as BlockContent
        BlockContentBook(
            id = id,
            onClick = onClick,
            composer = p3,
            changed = 0
        )
    }
}
