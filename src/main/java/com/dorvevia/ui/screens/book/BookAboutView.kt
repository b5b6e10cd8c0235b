package com.dorvevia.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.audiobook.BookDao
import app.book.DownloadState
import app.book.DownloadingState
import app.book.BookProductId
import app.book.ReviewId
import bookdetail.BookDetailViewModel
import com.dorvevia.ui.framework.injectViewModel
import org.koin.core.parameter.parametersOf
import app.audiobook.BookProduct
import app.library.state.ActiveBook
import app.model.PersonInfo
import app.model.SeriesInfo
import app.playback2.TimeFormat
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSAOutlineButton
import com.dorvevia.ui.components.HeaderCoverImage
import com.dorvevia.ui.components.PlaySampleButton
import com.dorvevia.ui.theme.DownpourTheme

const val BOOK_ABOUT_PLAY_NOW_TEST_TAG = "book_about_play_now_button"
const val BOOK_ABOUT_DOWNLOAD_TEST_TAG = "book_about_download_button"

/**
 * A book's about page (library, store search/browse, or the book playing): cover with the Play
 * Sample button, title, authors (each opens its author page), narrator, running time, the series
 * dropdown, the actions on a book the user holds (Play Now, download), then the DropDownInformation
 * sections (description, praise, reviews with the review button, details, bios).
 *
 * While [bookInfoState] holds no book yet only the cover placeholder and a progress indicator show.
 * The download button follows the book's own download state (its BookDetailViewModel's, from the
 * same user-book source as the library card); [downloadProgress] (the number of the user's books
 * set to download), [downloading] and [enableDownloadingForBook] are not read here.
 */
@Composable
fun BookAbout(
    bookInfoState: ActiveBook,
    isSamplePlaying: Boolean,
    openCreateReview: () -> Unit,
    openAudiobook: (BookProduct) -> Unit,
    downloadBook: () -> Unit,
    loadAndPlaySample: (String) -> Unit,
    enableDownloadingForBook: () -> Unit,
    disableDownloadingForBook: () -> Unit,
    downloadProgress: Int,
    openAuthor: (String, String) -> Unit,
    downloading: Boolean,
    openSeriesBook: (String) -> Unit,
) {
    val book = bookInfoState.book
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DownpourTheme.colors.uiBackground)
            .verticalScroll(rememberScrollState()),
    ) {
        val sampleUrl = book?.sampleUrl
        HeaderCoverImage(
            imageUrl = book?.imageUrl?.toString(),
            // A book without a sample gets no Play Sample button.
            bottomOverlay =
                if (!sampleUrl.isNullOrEmpty()) {
                    { overlayModifier ->
                        PlaySampleButton(isSamplePlaying, overlayModifier) { loadAndPlaySample(sampleUrl) }
                    }
                } else {
                    null
                },
        )
        if (book == null) {
            Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = DownpourTheme.colors.primary)
            }
        } else {
            val reviewsViewModel = injectViewModel<BookDetailViewModel>(
                key = BookDetailViewModel::class.java.name,
                parameters = { parametersOf(ReviewId(book.bookId), BookProductId(book.sku)) },
            )
            BookAboutContent(
                book = book,
                openAudiobook = openAudiobook,
                downloadBook = downloadBook,
                disableDownloadingForBook = disableDownloadingForBook,
                downloadState = reviewsViewModel.state.collectAsState().value as DownloadState,
                openAuthor = openAuthor,
                openSeriesBook = openSeriesBook,
            )
            // Description, praise, reviews (with the Write/Update a Review button), details and
            // the author and narrator bios, each in its own dropdown.
            DropDownInformation(reviewsViewModel, bookInfoState, openCreateReview)
        }
    }
}

@Composable
private fun BookAboutContent(
    book: BookDao,
    openAudiobook: (BookProduct) -> Unit,
    downloadBook: () -> Unit,
    disableDownloadingForBook: () -> Unit,
    downloadState: DownloadState,
    openAuthor: (String, String) -> Unit,
    openSeriesBook: (String) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            text = book.title,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.h5,
        )
        if (!book.subtitle.isNullOrBlank()) {
            Text(
                text = book.subtitle,
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.subtitle1,
            )
        }
        // Each author with an id opens its author page; without authorInfo the author line is
        // plain text.
        val authors = book.authorInfo.orEmpty().filterIsInstance<PersonInfo>()
        if (authors.isEmpty()) {
            Text(
                text = "By ${book.author}",
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.body1,
            )
        } else {
            authors.forEach { author ->
                val name = author.name ?: book.author
                Text(
                    text = "By $name",
                    modifier = Modifier.clickable(enabled = author.id != null) {
                        openAuthor(author.id.toString(), name)
                    },
                    color = DownpourTheme.colors.primary,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
        if (!book.narrator.isNullOrBlank()) {
            Text(
                text = "Narrated by ${book.narrator}",
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.body2,
            )
        }
        Text(
            text = book.runtime.format(TimeFormat.HOUR_MINUTE_LONG_FORM),
            color = DownpourTheme.colors.textSecondary,
            style = MaterialTheme.typography.body2,
        )
        book.seriesInfo?.let { seriesInfo ->
            SeriesDropdown(seriesInfo, book.sku, openSeriesBook)
        }
        if (book.inUserLibrary) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                BSAActionButton(
                    onClick = { openAudiobook(book.activeProduct) },
                    text = "Play Now",
                    modifier = Modifier.weight(1f).testTag(BOOK_ABOUT_PLAY_NOW_TEST_TAG),
                )
                // Each button takes half the row: the action button fills whatever width it gets.
                DownloadAction(
                    downloadState = downloadState,
                    downloadBook = downloadBook,
                    disableDownloadingForBook = disableDownloadingForBook,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * The download button of a held book: Download (queues the download, checking the download limit
 * and the free space) while nothing is downloaded, the percent with Cancel while a download runs,
 * Remove Download (deletes its files) once complete.
 */
@Composable
private fun DownloadAction(
    downloadState: DownloadState,
    downloadBook: () -> Unit,
    disableDownloadingForBook: () -> Unit,
    modifier: Modifier,
) {
    val taggedModifier = modifier.testTag(BOOK_ABOUT_DOWNLOAD_TEST_TAG)
    when {
        downloadState.isDownloaded() -> BSAOutlineButton(disableDownloadingForBook, "Remove Download", taggedModifier)
        downloadState is DownloadingState -> BSAOutlineButton(disableDownloadingForBook, "Cancel Download (${downloadState.progress.value}%)", taggedModifier)
        else -> BSAOutlineButton(downloadBook, "Download", taggedModifier)
    }
}

/**
 * "Book N of <series>": opens a menu of the series' books, the shown one highlighted; choosing one
 * closes the menu and opens that book.
 */
@Composable
fun SeriesDropdown(
    seriesInfo: SeriesInfo,
    sku: String,
    openSeriesBook: (String) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(vertical = 8.dp)) {
        Row(
            modifier = Modifier.clickable { expanded = true },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Book ${seriesInfo.numInSeries} of ${seriesInfo.seriesName}",
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.body1,
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = "Books in series",
                tint = DownpourTheme.colors.textPrimary,
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(DownpourTheme.colors.uiBackground),
        ) {
            for (skuInfo in seriesInfo.booksInSeries) {
                // Selection is by sku, so the book shown is highlighted.
                val isSelected = skuInfo.sku == sku
                DropdownMenuItem(
                    onClick = {
                        expanded = false
                        openSeriesBook(skuInfo.sku)
                    },
                    modifier = Modifier
                        .height(30.dp)
                        .background(if (isSelected) DownpourTheme.colors.primary else DownpourTheme.colors.uiBackground),
                ) {
                    Text(
                        text = "Book ${skuInfo.numberInSeries}",
                        color = if (isSelected) DownpourTheme.colors.textPrimary else DownpourTheme.colors.textSecondary,
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
    }
}
