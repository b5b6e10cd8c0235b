/*
 * Shows a book's track list and its bookmarks as two tabs, switched by a tab row and a horizontal
 * pager that share one pager state. The book's product id comes from the sku of the playing book
 * and is passed as the injection parameter to both the track list and the bookmark view models.
 * The toolbar above the tabs follows the current page. On the bookmarks page it also follows the
 * bookmark view model's mode, replacing the toolbar with a selection bar in multi-select mode.
 * Tapping a tab animates the pager, and swiping changes currentPage, which redraws both the
 * toolbar and the tab indicator.
 */
package com.dorvevia.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.book.BookProductId
import com.dorvevia.infrastructure.ui.book.bookmark.BookmarkListViewModel
import com.dorvevia.infrastructure.ui.book.bookmark.BookmarkMode
import com.dorvevia.infrastructure.ui.book.track.TrackListViewModel
import com.dorvevia.ui.components.core.TopAppToolbar
import com.dorvevia.ui.components.widgets.CabBar
import com.dorvevia.ui.framework.injectViewModel
import com.dorvevia.ui.screens.book.bookmark.BookmarkListView
import com.dorvevia.ui.screens.book.track.TrackListView
import com.dorvevia.ui.theme.DownpourTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.flow.StateFlow
import app.library.state.ActiveBookState
import app.track2.TrackId

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TrackListBookmarkViewPager(
    activeBookState: ActiveBookState,
    trackListOnPress: (TrackId) -> Unit = {},
    navigateBack: () -> Unit = {},
    toggleDownloadingForBook: (BookProductId) -> Unit,
) {
    // Each pair holds a tab title and its test tag. List order must match the page indices 0 and 1
    // used by the toolbar switch and the pager, whose count of 2 is written separately below.
    val pages = listOf(
        "Track List" to "player_track_list_tab_tracklist_button",
        "Bookmarks" to "player_track_list_tab_bookmarks_button"
    )

    val pagerState = rememberPagerState()
    // The scope is needed because animateScrollToPage is a suspend call and tab clicks happen
    // outside a coroutine.
    val coroutineScope = rememberCoroutineScope()

    // This is null when there is no playing book, no book, or no sku, and that null still reaches
    // both view models.
    val bookProductId =
        activeBookState.playingBook?.book?.sku?.let(::BookProductId)

    val trackListViewModel = injectViewModel<TrackListViewModel> {
        parametersOf(bookProductId)
    }

    val bookmarkListViewModel = injectViewModel<BookmarkListViewModel> {
        parametersOf(bookProductId)
    }

    Column(modifier = Modifier.background(DownpourTheme.colors.uiBackground)) {
        // Only indices 0 and 1 have a branch, so any other page index would show no toolbar.
        when (pagerState.currentPage) {
            0 -> TopAppToolbar(
                "",
                true,
                {},
                onBackClick = { navigateBack() }
            )

            1 -> {
                val mode by bookmarkListViewModel.mode.collectAsState()
                when (mode) {
                    // The bookmarks tab swaps the toolbar for a selection bar while selecting
                    BookmarkMode.MultiSelect -> {
                        // The selection state is read as a count of selected bookmarks. A count of
                        // 3 gives "3 Bookmarks Selected", while 1, or 0, gives the singular
                        // "Bookmark".
                        val selectedBookmarks by (bookmarkListViewModel.selectionState as StateFlow<Int>).collectAsState()
                        CabBar(
                            title = "${selectedBookmarks} ${if (selectedBookmarks > 1) "Bookmarks" else "Bookmark"} Selected",
                            onBackPressed = { bookmarkListViewModel.exitMultiSelect() },
                            onSelectAllPressed = { bookmarkListViewModel.toggleSelectAll() },
                            onDeletePressed = {
                                bookmarkListViewModel.deleteSelectedBookmarks()
                            },
                            backButtonTestTag = "player_track_list_bookmark_multi_selection_bar_back_button",
                            selectAllButtonTestTag = "player_track_list_bookmark_multi_selection_bar_select_all_button",
                            deleteButtonTestTag = "player_track_list_bookmark_multi_selection_bar_delete_button"
                        )
                    }

                    else -> TopAppToolbar(
                        "",
                        true,
                        {},
                        onBackClick = {
                            navigateBack()
                        }
                    )
                }
            }
        }

        // The indicator is offset from the pager state rather than only from the selected index,
        // so it slides along during a swipe.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = DownpourTheme.colors.uiBackgroundDark,
            contentColor = DownpourTheme.colors.primary,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
            }
        ) {
            pages.forEachIndexed { index, (title, testTag) ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    modifier = Modifier.testTag(testTag),
                    text = {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.body2,
                            color = DownpourTheme.colors.textInverse
                        )
                    }
                )
            }
        }

        // Top alignment keeps a short page pinned under the tabs instead of centred in the pager's
        // height.
        HorizontalPager(count = 2, state = pagerState, verticalAlignment = Alignment.Top) { page ->

            when (page) {

                0 -> TrackListView(trackListViewModel,
                    trackListOnPress,
                    toggleDownloadingForBook = {
                        if (bookProductId != null) {
                            // The outer callback is only invoked with a non-null id, so when no
                            // book id could be derived, the track list's download toggle does
                            // nothing.
                            toggleDownloadingForBook(bookProductId)
                        }
                    })

                // The bookmark list gets the same back navigation as the toolbar, so it can leave
                // the screen itself.
                1 -> BookmarkListView(bookmarkListViewModel, navigateBack)
            }
        }
    }
}
