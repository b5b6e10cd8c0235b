/*
 * Draws the Material 3 secondary tab indicator at the position that currentPageTabPosition
 * computes from the pager state and the tab positions.
 */
package com.dorvevia.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.PagerState

private class LibraryViewTabIndicator(
    private val pagerState: PagerState,
) : @Composable (List<TabPosition>) -> Unit {
    /**
     * The opt-in is required because this indicator API is marked experimental in Material 3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.SecondaryIndicator(
            currentPageTabPosition(pagerState, tabPositions)
        )
    }
}
