package com.dorvevia.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.StopCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.audiobook.AudioBook
import app.audiobook.BookDao
import app.audiobook.Ebook
import app.audiobook.LibraryBook
import app.audiobook.LibraryBookWithUserBook
import app.book.DownloadState
import app.book.DownloadingState
import app.library.state.LoadStatus
import app.library.state.UserLibraryState
import app.playback2.TimeFormat
import com.dorvevia.ui.components.core.DropDownMenu
import com.dorvevia.ui.components.core.grid.GridItem
import com.dorvevia.ui.components.core.grid.LoadingCard
import com.dorvevia.ui.components.EmptyViewMessage
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.MarkFinished
import com.dorvevia.ui.utils.MarkUnfinished
import com.dorvevia.ui.utils.MenuItem
import com.dorvevia.ui.utils.RemoveDownload
import com.dorvevia.ui.utils.RemoveFromLibrary
import com.dorvevia.unlimited.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import filter.StorageFilter
import kotlinx.coroutines.launch
import library.LibrarySection
import playback.BookGlobalProgress

/** Test tag of a library grid card's menu. */
const val LIBRARY_GRID_CARD_MENU_TEST_TAG = "LIBRARY_GRID_CARD_MENU_TEST_TAG"

/**
 * The user's library (the app's start screen): a tab per section (All, Audiobooks, Ebooks) over a
 * pager, each page a pull-to-refresh grid of that section's books.
 *
 * Tapping a tab reports its index through [onLibraryTabClick] and scrolls the pager; the page that
 * the pager settles on is reported as a section through [onLibrarySectionSelected]. The cloud /
 * progress button of a card calls [onDownloadButtonClick], which tells starting from cancelling by
 * the book's own download state.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LibraryView(
    bookPlayProgress: BookGlobalProgress?,
    onItemClick: (LibraryBook) -> Unit,
    onItemLongClick: (LibraryBook) -> Unit,
    userLibraryState: UserLibraryState,
    selectionState: List<LibraryBook>,
    onRefresh: () -> Unit = ::emptyAction,
    onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit = ::ignoreMenuItemClick,
    onLibrarySectionSelected: (LibrarySection) -> Unit = ::ignoreTabSelection,
    selectedTabIndex: Int,
    onLibraryTabClick: (Int) -> Unit,
    onDownloadButtonClick: (LibraryBook) -> Unit = ::ignoreLibraryArg,
) {
    val sections = LibrarySection.entries
    val pagerState = rememberPagerState(selectedTabIndex.coerceIn(0, sections.size - 1))
    val coroutineScope = rememberCoroutineScope()

    // A tab chosen from outside (the route's tab argument) moves the pager there.
    LaunchedEffect(selectedTabIndex) {
        val page = selectedTabIndex.coerceIn(0, sections.size - 1)
        if (pagerState.currentPage != page) {
            pagerState.scrollToPage(page)
        }
    }

    // The page the pager shows (by a tab tap or a swipe) becomes the library's active section.
    LaunchedEffect(pagerState.currentPage) {
        onLibrarySectionSelected(sections[pagerState.currentPage])
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            containerColor = DownpourTheme.colors.uiBackgroundDark,
            indicator = { tabPositions ->
                // The indicator follows the pager, not a selected index.
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
        ) {
            sections.forEachIndexed { index, section ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        // The caller hears of the tab first, so it sees the new index even if
                        // the scroll below is cancelled.
                        onLibraryTabClick(index)
                        coroutineScope.launch { pagerState.animateScrollToPage(index, 0f) }
                    },
                    text = {
                        Text(
                            text = section.title,
                            color = DownpourTheme.colors.textInverse,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    },
                )
            }
        }

        HorizontalPager(count = sections.size, state = pagerState) { page ->
            val section = sections[page]
            val books = booksOf(userLibraryState, section)
            // The header counts the books only while the library is filtered to downloaded ones.
            val downloadedBooksCount =
                if (userLibraryState.lastFilterConfig?.storageFilter == StorageFilter.DOWNLOADED) books.size else null
            SwipeRefresh(
                state = rememberSwipeRefreshState(userLibraryState.loadingState == LoadStatus.LOADING),
                onRefresh = onRefresh,
                indicator = ComposableSingletonsLibraryViewKt.lambda1,
            ) {
                LibraryItemsView(
                    books = books,
                    loadingState = userLibraryState.loadingState,
                    section = section,
                    downLoadedBooksCount = downloadedBooksCount,
                    bookPlayProgress = bookPlayProgress,
                    selectionState = selectionState,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick,
                    onMenuItemClick = onMenuItemClick,
                    onDownloadButtonClick = onDownloadButtonClick,
                )
            }
        }
    }
}

/**
 * The books of one library tab: the audiobooks and the ebooks, or one of them, as the library's
 * filters, search and sort leave them (the store's allUserBooks holds every owned title unfiltered).
 */
private fun booksOf(state: UserLibraryState, section: LibrarySection): List<LibraryBookWithUserBook> =
    when (section) {
        LibrarySection.ALL -> state.audioBooks + state.ebooks
        LibrarySection.AUDIOBOOKS -> state.audioBooks
        LibrarySection.EBOOKS -> state.ebooks
    }.filterIsInstance<LibraryBookWithUserBook>()

/**
 * One library page: the section's empty message once loading has finished with no books, otherwise
 * the grid (while still loading an empty list goes to the grid, which shows loading cards).
 */
@Composable
fun LibraryItemsView(
    books: List<LibraryBookWithUserBook>,
    loadingState: LoadStatus,
    section: LibrarySection,
    downLoadedBooksCount: Int?,
    bookPlayProgress: BookGlobalProgress?,
    selectionState: List<LibraryBook>,
    onItemClick: (LibraryBook) -> Unit,
    onItemLongClick: (LibraryBook) -> Unit,
    onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit,
    onDownloadButtonClick: (LibraryBook) -> Unit,
) {
    if (books.isEmpty() && loadingState == LoadStatus.FINISHED) {
        // A full-size centred LazyColumn places the single message in the middle of the screen
        // (and keeps the page scrollable for pull-to-refresh).
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // "All" gets a generic "books" message; every other section names itself.
                if (section.title == "All") {
                    EmptyViewMessage("books")
                } else {
                    EmptyViewMessage(section.title)
                }
            }
        }
    } else {
        Column {
            // A count of zero still shows the header.
            if (downLoadedBooksCount != null) {
                DownloadedBooksHeader(bookCount = downLoadedBooksCount)
            }
            LibraryGrid(
                bookPlayProgress = bookPlayProgress,
                books = books,
                selectionState = selectionState,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onMenuItemClick = onMenuItemClick,
                onDownloadButtonClick = onDownloadButtonClick,
                loadingState = loadingState,
            )
        }
    }
}

/** "N Downloaded Books" above the grid while the library is filtered to downloaded books. */
@Composable
fun DownloadedBooksHeader(bookCount: Int) {
    Text(
        text = if (bookCount == 1) "1 Downloaded Book" else "$bookCount Downloaded Books",
        modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp),
        color = DownpourTheme.colors.textPrimary,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * The library grid. A card shows a loading placeholder while loading is unfinished and no book has
 * arrived yet.
 */
@Composable
fun LibraryGrid(
    bookPlayProgress: BookGlobalProgress?,
    books: List<LibraryBookWithUserBook>,
    selectionState: List<LibraryBook>,
    onItemClick: (LibraryBook) -> Unit,
    onItemLongClick: (LibraryBook) -> Unit,
    onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit,
    onDownloadButtonClick: (LibraryBook) -> Unit,
    loadingState: LoadStatus,
) {
    LazyVerticalGrid(
        state = rememberLazyGridState(),
        columns = GridCells.Adaptive(150.dp),
        modifier = Modifier.testTag(GRID_ROW_TEST_TAG),
    ) {
        // Until the first books arrive, loading cards stand in for them (as many as a row of
        // Browse's loading cards).
        if (loadingState != LoadStatus.FINISHED && books.isEmpty()) {
            items(11) { LoadingCard() }
        }
        items(books.size) { index ->
            LibraryGridItem(
                item = books[index],
                isLoading = loadingState != LoadStatus.FINISHED && books.isEmpty(),
                bookPlayProgress = bookPlayProgress,
                selectionState = selectionState,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onMenuItemClick = onMenuItemClick,
                onDownloadButtonClick = onDownloadButtonClick,
            )
        }
    }
}

/**
 * One library card. Bottom of the cover: "Finished" for a finished book, the download percent while
 * downloading, or the time left / percent read of the active book. Top right: the cloud button of
 * a book not downloaded, or the progress ring with a stop sign while downloading.
 */
@Composable
private fun LibraryGridItem(
    item: LibraryBookWithUserBook,
    isLoading: Boolean,
    bookPlayProgress: BookGlobalProgress?,
    selectionState: List<LibraryBook>,
    onItemClick: (LibraryBook) -> Unit,
    onItemLongClick: (LibraryBook) -> Unit,
    onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit,
    onDownloadButtonClick: (LibraryBook) -> Unit,
) {
    val book = item.libraryBook
    val userBook = item.userBook
    val downloadState = userBook.downloadState
    val bookDao = book as? BookDao
    val bottomOverlay: (@Composable () -> Unit)? =
        when {
            userBook.isFinished -> ComposableSingletonsLibraryViewKt.lambda2
            downloadState is DownloadingState -> { { DownloadPercentLabel(downloadState) } }
            bookDao != null && bookDao.isActive && bookPlayProgress != null -> {
                { BookProgressText(bookDao, bookPlayProgress) }
            }
            else -> null
        }
    val topRightOverlay: (@Composable () -> Unit)? =
        when {
            downloadState is DownloadingState -> {
                { DownloadProgressButton(downloadState) { onDownloadButtonClick(book) } }
            }
            downloadState.isNotDownloaded() -> {
                { StoredInCloudButton { onDownloadButtonClick(book) } }
            }
            else -> null
        }
    GridItem(
        item = book,
        modifier = Modifier.testTag("library_grid_item"),
        onItemClick = onItemClick,
        onItemMenu = onItemLongClick,
        dropDownMenu = { LibraryMenu(item, onMenuItemClick) },
        isLoading = isLoading,
        isSelected = bookDao?.isSelected == true || selectionState.contains(book),
        bottomImageOverlay = bottomOverlay,
        topRightImageOverlay = topRightOverlay,
    )
}

/** The card's menu; a chosen item goes to [onMenuItemClick] with the whole library entry. */
@Composable
private fun LibraryMenu(
    bookWithUserBook: LibraryBookWithUserBook,
    onMenuItemClick: (MenuItem, LibraryBookWithUserBook) -> Unit,
) {
    DropDownMenu(
        menuItems = createLibraryPopupMenuItems(bookWithUserBook),
        modifier = Modifier
            .padding(top = 4.dp)
            .testTag(LIBRARY_GRID_CARD_MENU_TEST_TAG),
        onClick = remember(onMenuItemClick, bookWithUserBook) {
            { menuItem: MenuItem -> onMenuItemClick(menuItem, bookWithUserBook) }
        },
    )
}

/**
 * A library card's menu: mark finished (or unfinished for a finished book), remove the download
 * when the book is downloaded or downloading, and return the book.
 */
fun createLibraryPopupMenuItems(bookWithUserBook: LibraryBookWithUserBook): List<MenuItem> {
    val userBook = bookWithUserBook.userBook
    return buildList {
        add(if (userBook.isFinished) MarkUnfinished else MarkFinished)
        if (userBook.downloadState.isDownloadedOrInProgress()) {
            add(RemoveDownload)
        }
        add(RemoveFromLibrary)
    }
}

/** "Download: 42%" under the cover while the book downloads. */
@Composable
private fun DownloadPercentLabel(downloadState: DownloadingState) {
    Text(
        text = "Download: ${downloadState.progress.value}%",
        modifier = Modifier.padding(4.dp),
        color = DownpourTheme.colors.textInverse,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * The active book's progress under its cover: the listening time left of an audiobook, the percent
 * read of an ebook ("Read 37% ").
 */
@Composable
private fun BookProgressText(book: BookDao, bookPlayProgress: BookGlobalProgress) {
    val text = when (val product = book.activeProduct) {
        is AudioBook -> "${bookPlayProgress.timeRemaining.format(TimeFormat.HOUR_MINUTE_SHORT_FORM)} remaining"
        is Ebook -> "Read ${(product.globalProgress * 100).toInt()}% "
        else -> return
    }
    Text(
        text = text,
        modifier = Modifier.padding(4.dp),
        color = DownpourTheme.colors.textInverse,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** The cloud button of a book that is not downloaded; a tap asks for the download. */
@Composable
private fun StoredInCloudButton(onClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_library_book_in_cloud),
        contentDescription = "Stored In Cloud",
        modifier = Modifier
            .padding(14.dp)
            .clickable(onClick = onClick),
    )
}

/**
 * The download's progress ring over a white disc with a stop sign in the middle; a tap asks to
 * stop the download.
 */
@Composable
private fun DownloadProgressButton(downloadState: DownloadState, onClick: () -> Unit) {
    val percent = (downloadState as DownloadingState).progress.value
    Box(
        modifier = Modifier
            .padding(14.dp)
            .size(24.dp)
            .clickable(onClick = onClick),
    ) {
        Icon(Icons.Filled.Circle, contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.White)
        CircularProgressIndicator(progress = { 1f }, modifier = Modifier.size(24.dp), color = Color.Black)
        CircularProgressIndicator(
            progress = { percent / 100f },
            modifier = Modifier.size(24.dp),
            color = DownpourTheme.colors.actionButtonBackground,
        )
        Icon(
            Icons.Filled.StopCircle,
            contentDescription = "Stop Download",
            modifier = Modifier.size(24.dp),
            tint = DownpourTheme.colors.uiBackgroundDark,
        )
    }
}

/** LibraryView's default refresh: nothing to do. */
internal fun emptyAction() {}

/** LibraryView's default card-menu handler: the item is ignored. */
internal fun ignoreMenuItemClick(menuItem: MenuItem, book: LibraryBookWithUserBook) {}

/** LibraryView's default section handler: the section is ignored. */
internal fun ignoreTabSelection(section: LibrarySection) {}

/** LibraryView's default download-button handler: the book is ignored. */
internal fun ignoreLibraryArg(book: LibraryBook) {}
