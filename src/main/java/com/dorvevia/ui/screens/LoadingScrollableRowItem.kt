package com.dorvevia.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorvevia.ui.components.core.grid.LoadingCard

/**
 * Placeholder card shown for each position of a row that is still loading.
 */
@Composable
fun LazyItemScope.LoadingScrollableRowItem(
    items: List<Int>,
    index: Int,
) {
    // The value is unused, but an out-of-range index still throws here.
    items[index]
    LoadingCard()
}
