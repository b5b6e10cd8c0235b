/*
 * Reports a tapped tab index to the caller first, then suspends while the pager animates to that
 * page with zero offset.
 */
package com.dorvevia.ui.screens

import com.google.accompanist.pager.PagerState

private suspend fun libraryViewTabClick(
    onLibraryTabClick: (Int) -> Unit,
    index: Int,
    pagerState: PagerState,
) {
    onLibraryTabClick(index)
    pagerState.animateScrollToPage(index, 0f)
}
