/*
 * Builds a Compose browse screen: a two-tab header sits over either placeholder rows, while the
 * BrowseState is still loading, or a lazy list of the selected tab's content. That content is made
 * from category carousels, whose header rows open a vertical browse view, and from banner strips
 * whose images are measured before they are shown. A separate paginated path runs
 * CategoryBrowseGrid into BrowseGrid, whose OnBottomReached extension calls loadMore whenever the
 * end of the grid is on screen. Click and navigation callbacks pass from the callers down to the
 * leaf composables unchanged. The only state held here is UI state: the selected tab, the grid
 * scroll state and each banner's measured aspect ratio.
 */
package com.dorvevia.ui.screens

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dorvevia.ui.theme.DownpourTheme
import app.model.BlockContent
import app.model.CategoryCarousel
import app.model.CategoryCarouselBook
import app.model.FeaturedBlocks
import app.model.Genre
import app.model.Tab
import app.library.state.BrowseState
import app.library.state.LoadStatus
import app.audiobook.BookInfo2
import store.StoreCategory
import com.dorvevia.ui.components.core.grid.LoadingCard

/**
 * Public test tag string for a grid item's drop-down menu, so UI tests can refer to the same
 * constant.
 */
const val GRID_ITEM_DROP_DOWN_MENU_TEST_TAG = "grid-item-drop-down-menu-tag"

/**
 * Applied to the LazyVerticalGrid in BrowseGrid, so UI tests can find the grid node.
 */
const val GRID_ROW_TEST_TAG = "grid-row-test-tag"

/**
 * Hosts the tab row and switches between skeleton rows and the selected tab's content according to
 * loadingState; every callback goes to NewBrowseView unchanged.
 */
@Composable
fun BrowseViewRoot(
    storeCategories: BrowseState,
    navigateToVerticalBrowseView: (String, String?) -> Unit,
    onBookSelect: (bookId: String, NavigationState) -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
    onBlockClick: (BlockContent) -> Unit
) {
    val tabData = storeCategories.tabs.tabs
    // The titles are fixed here, while the content is looked up in tabData by the same index, so
    // index 1 shows the tab titled "Genre" over tabData[1].
    val tabs = listOf("Home", "Genre")
    // rememberSaveable keeps the selected tab across configuration changes, which plain remember
    // would lose.
    var tabIndex by rememberSaveable { mutableStateOf(0) }

    Column(modifier = Modifier.background(DownpourTheme.colors.uiBackground)) {
        CustomTabRow(tabs, tabIndex) { i ->
            tabIndex = i
        }

        // Every status other than FINISHED shows the placeholders, so content appears only once
        // loading is complete.
        if (storeCategories.loadingState != LoadStatus.FINISHED) {
            // Three skeleton rows, each a LoadingScrollableRow of eleven cards.
            val placeholders = listOf(0, 1, 2)
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(placeholders) {
                    LoadingScrollableRow()
                }
            }
        } else {
            NewBrowseView(
                tabData[tabIndex],
                navigateToVerticalBrowseView,
                onBookSelect,
                onMenuItemClick,
                onBlockClick
            )
        }
    }
}

@Composable
fun CustomTabRow(
    tabs: List<String>,
    selectedTabIndex: Int,
    onTabClick: (Int) -> Unit
) {
    // The selected index drives both the highlighted tab and the indicator position.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = DownpourTheme.colors.uiBackgroundDark,
        contentColor = Color.Gray,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                height = 3.dp,
                color = DownpourTheme.colors.accentColor
            )
        }
    ) {
        tabs.forEachIndexed { index, title ->
            androidx.compose.material.Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabClick(index) },
                modifier = Modifier.fillMaxWidth(0.5f),
                text = {
                    Text(title)
                }
            )
        }
    }
}

@Composable
fun GenreList(
    genres: List<Genre>,
    navigateToVerticalBrowseView: (String, String?) -> Unit
) {
    // The height is fixed at 43dp per genre, so 5 genres give a 215dp list; a bounded height lets
    // this list sit inside a vertically scrolling parent, where an unbounded lazy list fails at
    // measurement.
    LazyColumn(modifier = Modifier.height((genres.count()*43).dp)) {
        items(genres) { genre ->
            GenreRowElement(genre) { navigateToVerticalBrowseView(genre.categoryId, genre.name) }
        }
    }
}
@Composable
fun GenreRowElement(genre: Genre, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        Text(
            text = genre.name,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body1
        )
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "View all ${genre.name}",
            tint = DownpourTheme.colors.textPrimary
        )
    }
    Divider(
        color = DownpourTheme.colors.border
    )
}

/**
 * Emits one lazy item per entry in the tab's content; each item gets the whole list plus its own
 * index.
 */
@Composable
fun NewBrowseView(
    carouselDataAndFeaturedBlocksData: Tab,
    navigateToVerticalBrowseView: (String, String?) -> Unit,
    onBookSelect: (bookId: String, NavigationState) -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
    onBlockClick: (BlockContent) -> Unit
) {
    LazyColumn {
        items(carouselDataAndFeaturedBlocksData.content.size) { index ->
            NewBrowseViewItem(
                carouselDataAndFeaturedBlocksData.content,
                navigateToVerticalBrowseView,
                onBookSelect,
                onMenuItemClick,
                onBlockClick,
                index
            )
        }
    }
}

/**
 * A horizontal strip with one banner for each entry in featuredBlocks.content.
 */
@Composable
fun BlockContent(
    featuredBlocks: FeaturedBlocks,
    onClick: (BlockContent) -> Unit
) {
    LazyRow {
        items(featuredBlocks.content) {
            BlockContentBook(blockContent = it, onClick)
        }
    }
}

@Composable
fun BlockContentBook(
    blockContent: BlockContent,
    onClick: (BlockContent) -> Unit
) {
    val context = LocalContext.current
    val imageUrl = blockContent.imageUrl

    // The loader is keyed on the context and the request on the URL, so recomposition reuses them
    // and a new URL builds a new request.
    val imageLoader = remember(context) { ImageLoader(context) }
    val imageRequest = remember(imageUrl) {
        ImageRequest.Builder(context)
            .data(imageUrl)
            .build()
    }

    // This stays null until the measurement finishes, and the banner is not drawn while it is
    // null.
    var aspectRatio: Float? by remember {
        mutableStateOf(null)
    }
    // Loads the image once to learn its width/height ratio before showing the banner
    LaunchedEffect(imageRequest) {
        // execute suspends until the request completes; a drawable that is not a BitmapDrawable,
        // or no bitmap at all, leaves the ratio null, and the banner stays hidden. For example, a
        // 600×300 bitmap gives 2.0.
        aspectRatio = imageLoader.execute(imageRequest).drawable
            .let { drawable ->
                (drawable as? BitmapDrawable)?.bitmap
            }
            .let { bitmap ->
                if (bitmap != null) {
                    bitmap.width.toFloat() / bitmap.height.toFloat()
                } else {
                    null
                }
            }
    }

    // With the fixed 150dp height, a ratio of 2.0 makes the banner 300dp wide.
    if (aspectRatio != null) {
        Row(
            modifier = Modifier
                .padding(top = 24.dp, bottom = 4.dp, start = 8.dp, end = 8.dp)
        ) {
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                modifier = Modifier
                    .height(150.dp)
                    .aspectRatio(aspectRatio ?: 1f)
                    .clip(RoundedCornerShape(4.dp))
                    .clickable {
                        onClick(blockContent)
                    },
                contentDescription = "Brick Banner",
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Adapts a StoreCategory to BrowseGrid and binds its categoryId into loadMore, so the grid's
 * no-argument callback asks for that category's next page.
 */
@Composable
fun CategoryBrowseGrid(
    storeCategoryDao: StoreCategory,
    onItemClick: (BookInfo2) -> Unit,
    loadingState: LoadStatus,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
    loadMore: (String) -> Unit
) {
    val books = storeCategoryDao.books
    BrowseGrid(
        books = books,
        onItemClick = onItemClick,
        loadingState = loadingState,
        onMenuItemClick = onMenuItemClick
    ) {
        loadMore(storeCategoryDao.categoryId)
    }
}

@Composable
fun BrowseGrid(
    books: List<BookInfo2>,
    onItemClick: (BookInfo2) -> Unit,
    loadingState: LoadStatus,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
    loadMore: () -> Unit,
) {
    // The grid state is created here so that OnBottomReached watches the same layout info that the
    // grid updates.
    val gridState = rememberLazyGridState()
    LazyVerticalGrid(
        state = gridState,
        columns = GridCells.Adaptive(150.dp),
        modifier = Modifier.testTag(GRID_ROW_TEST_TAG)
    ) {
        // Every cell gets the same loadingState.
        items(books) { item ->
            BookItem(
                item = item,
                loadingStatus = loadingState,
                onItemClick = {
                    onItemClick(item)
                },
                onMenuItemClick = onMenuItemClick
            )
        }
    }
    // This may call loadMore again each time a new page arrives while the end of the grid is still
    // visible.
    gridState.OnBottomReached {
        loadMore()
    }
}

// Calls loadMore once the last item of the grid is visible (or nothing is visible yet)
@Composable
fun LazyGridState.OnBottomReached(
    loadMore: () -> Unit
) {
    // remember without keys keeps one derived state for as long as this composable stays in
    // composition; it is recomputed only when the layout info it reads changes.
    val shouldLoadMore = remember {
        derivedStateOf {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                ?: return@derivedStateOf true

            // With 20 items, a last visible index of 19 gives true and an index of 17 gives false.
            lastVisibleItem.index == layoutInfo.totalItemsCount - 1
        }
    }

    // The key is the remembered state object, which never changes, so a single collector runs
    // until the composable leaves composition and is then cancelled.
    LaunchedEffect(shouldLoadMore) {
        // The item count is read too, so a page that arrives and still ends on screen asks for the next.
        snapshotFlow { shouldLoadMore.value to layoutInfo.totalItemsCount }.collect { (reachedBottom, _) ->
            if (reachedBottom) {
                loadMore()
            }
        }
    }
}

/**
 * Wraps one carousel in a ScrollableRow; the navigation callback becomes the header's action,
 * called with the carousel's id and name.
 */
@Composable
fun CategoryCarouselList(
    categoryCarousel: CategoryCarousel,
    navigateToVerticalBrowseView: (String, String?) -> Unit,
    onBookSelect: (bookId: String, NavigationState) -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit
) {
    Column {
        ScrollableRow(
            heading = categoryCarousel.name,
            categoryId = categoryCarousel.categoryId,
            bookList = categoryCarousel.content,
            onBookSelect = onBookSelect,
            onMenuItemClick = onMenuItemClick,
            onSeriesRowSelect = navigateToVerticalBrowseView
        )
    }
}

/**
 * Shows a clickable header above a horizontal list of books; the heading is also passed as the
 * title argument to onSeriesRowSelect.
 */
@Composable
fun ScrollableRow(
    heading: String,
    categoryId: String,
    bookList: List<CategoryCarouselBook>,
    onBookSelect: (String, NavigationState) -> Unit,
    onMenuItemClick: (toolbarEventType: GridItemMenuEvent, bookInfo: BookInfo2) -> Unit,
    onSeriesRowSelect: (String, String) -> Unit
) {
    FeaturedRowHeader(heading) {
        onSeriesRowSelect(categoryId, heading)
    }
    LazyRow(modifier = Modifier.fillMaxWidth()) {
        items(bookList) { item ->
            BookItem(
                item = item,
                onBookSelect,
                onMenuItemClick
            )
        }
    }
}

@Composable
fun LoadingScrollableRow() {
    // 0..10 is inclusive, so there are eleven placeholder cards.
    val tiles = (0..10).toList()

    LazyRow(modifier = Modifier.fillMaxWidth()) {
        items(tiles) {
            LoadingCard()
        }
    }
}

@Composable
fun FeaturedRowHeader(
    heading: String,
    onSeriesRowSelect: () -> Unit
) {
    // The whole header row is clickable, not just the "See All" label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                top = 20.dp,
                end = 5.dp
            )
            .clickable {
                onSeriesRowSelect()
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The heading is capped at 75% of the width and one ellipsized line, which keeps "See All"
        // and the chevron visible for long names.
        Text(
            text = heading,
            modifier = Modifier.fillMaxWidth(0.75f),
            color = DownpourTheme.colors.textPrimary,
            fontSize = 24.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h3
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "See All",
                color = DownpourTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.h6
            )
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "Chevron Right arrow",
                modifier = Modifier
                    .size(26.dp),
                tint = DownpourTheme.colors.textPrimary
            )
        }
    }
}

@Composable
fun BlockContentFeaturedHeader(heading: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 10.dp,
                top = 20.dp,
                end = 5.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = heading,
            color = DownpourTheme.colors.textPrimary,
            fontSize = 24.sp,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.h3
        )
    }
}
