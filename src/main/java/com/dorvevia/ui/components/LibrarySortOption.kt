/*
 * Pairs a LibrarySort with whether it is the selected sort and its direction, which is ascending
 * by default.
 */
package com.dorvevia.ui.components

import filter.LibrarySort

data class LibrarySortOption(
    val item: LibrarySort,
    val isActive: Boolean = false,
    val isAsc: Boolean = true
)
