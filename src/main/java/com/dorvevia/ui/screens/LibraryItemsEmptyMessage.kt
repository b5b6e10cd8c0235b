/*
 * Shows a section's empty-state message inside a lazy list item, with the section title as its
 * subject.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorvevia.ui.components.EmptyViewMessage
import library.LibrarySection

private class LibraryItemsEmptyMessage(
    private val section: LibrarySection,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
            // The "All" section says "books" instead of its own title.
            if (section.title == "All") {
                EmptyViewMessage("books")
            } else {
                EmptyViewMessage(section.title)
            }
    }
}
