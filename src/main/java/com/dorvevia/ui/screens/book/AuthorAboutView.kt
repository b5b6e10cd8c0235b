/*
 * Builds an author page in Compose as one lazy list: a gradient header with the person's name, a
 * two-tab switcher, then either the author's titles or an HTML bio. AuthorAbout holds the only
 * state, the selected tab string and the header's measured size, while AuthorPageTabs and Tab just
 * pass clicks up through callbacks. The Titles tab depends on PersonInfo.loadingState: once
 * FINISHED it lists the real books, and in any other state it lists six filler Audiobook rows that
 * AuthorTitleRow draws under shimmer placeholders with clicks turned off. AuthorBioTab uses the
 * same placeholder styling, but only while the state is LOADING.
 */
package com.dorvevia.ui.screens.book

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import audiobook.Audiobook
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.dorvevia.ui.components.core.HtmlText
import com.dorvevia.ui.theme.DownpourTheme
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import dates.Timestamp
import dates.formatDate
import person.LoadState
import person.PersonInfo

@Composable
fun AuthorAbout(openAudiobookView: (Audiobook) -> Unit, personInfo: PersonInfo) {

    // The tab is a plain string, so it must exactly match the labels that AuthorPageTabs compares
    // and the branches of the when below; any other value shows the header with no content under
    // it.
    var selectedTab by remember { mutableStateOf("Titles") }
    // Starts at zero, so on the first frame the gradient ends at (0,0). onSizeChanged then writes
    // the measured pixel size, which triggers a recomposition that stretches the gradient corner
    // to corner; for example, a 1080x390 px header gives an end of Offset(1080f, 390f).
    var size by remember { mutableStateOf(IntSize.Zero) }

    LazyColumn(
        modifier = Modifier
            .background(DownpourTheme.colors.uiBackground)
            .fillMaxSize()
    ) {
        // The header, tabs and divider are a single lazy item, so they scroll away together as one
        // block above the content rows.
        item {
            // Header gradient spans the measured size of the header box
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(130.dp)
                    .onSizeChanged { size = it }
                    .background(
                        Brush.linearGradient(
                            colors = listOf(DownpourTheme.colors.lightBrown, DownpourTheme.colors.darkBrown),
                            start = Offset(0f, 0f),
                            end = Offset(size.width.toFloat(), size.height.toFloat())
                        )
                    )
            ) {
                AuthorHeading(personInfo = personInfo)
            }

            // The callback writes back into selectedTab, which recomposes the list so the when
            // below picks the other set of items.
            AuthorPageTabs(
                selectedTab = selectedTab,
                onTabSelected = { tab -> selectedTab = tab }
            )

            Divider(
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = DownpourTheme.colors.border,
                thickness = 0.5.dp
            )
        }

        // The content items are chosen each time the list is built, so switching tabs replaces
        // every item after the header item.
        when (selectedTab) {
            "Titles" -> {
                // Every state other than FINISHED, LOADING included, falls through to the
                // placeholder rows.
                when (personInfo.loadingState) {
                    LoadState.FINISHED -> {
                        val books = personInfo.books as List<Audiobook>
                        // For an empty list the message is added as an item and items(books) adds
                        // nothing, so the message is the only content row.
                        if (books.isEmpty()) item { EmptyBookMessage(personInfo = personInfo) }
                        items(books) { book ->
                            AuthorTitleRow(
                                openAudiobookView = openAudiobookView,
                                book = book
                            )
                        }
                    }
                    else -> {
                        // Placeholder rows shown with a shimmer while the titles load
                        val placeholderBooks = (0..5).map {
                            // The range 0..5 is inclusive, so there are six rows. Each is built
                            // from fixed filler strings and the current klock DateTime, so the
                            // rows have text to size the shimmer blocks and a real date to format.
                            Audiobook(
                                "My book Title",
                                "",
                                "",
                                "Some Author Name",
                                com.soywiz.klock.DateTime.now(),
                                "Some Name",
                                ""
                            )
                        }
                        // shimmer = true both covers each field with a placeholder and disables
                        // the click in AuthorTitleRow, so filler books never reach
                        // openAudiobookView.
                        items(placeholderBooks) { book ->
                            AuthorTitleRow(
                                openAudiobookView = openAudiobookView,
                                book = book,
                                shimmer = true
                            )
                        }
                    }
                }
            }

            "About" -> {
                // The bio is one item, and AuthorBioTab decides on its own whether to shimmer it.
                item { AuthorBioTab(personInfo = personInfo) }
            }
        }
    }
}

@Preview(name = "Author About Preview", showBackground = true)
@Composable
fun AuthorAboutPreview() {
    DownpourTheme {
        // FINISHED with an empty book list, so the preview renders the "No books found" message
        // under the Titles tab.
        AuthorAbout({}, PersonInfo("Author", "<p>Bio</p>", emptyList<Audiobook>(), LoadState.FINISHED))
    }
}

/**
 * Two centered lines, a fixed "Author" label and the person's name in bold h3. The 32dp top
 * padding places them inside the 130dp gradient box that AuthorAbout wraps around them.
 */
@Composable
fun AuthorHeading(personInfo: PersonInfo) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            style = MaterialTheme.typography.h3,
            textAlign = TextAlign.Center,
            text = "Author",
            color = DownpourTheme.colors.textPrimary
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h3.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center,
            text = personInfo.name,
            color = DownpourTheme.colors.textPrimary
        )
    }
}

/**
 * Stateless: the outer Row centers a fixed 180dp strip, the two Tabs are spread evenly across it,
 * and each tab's selected flag comes from comparing its label with selectedTab.
 */
@Composable
fun AuthorPageTabs(
    selectedTab: String,
    onTabSelected: (String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier
                .width(width = 180.dp)
                .padding(top = 32.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Tab(title = "Titles", isSelected = selectedTab == "Titles") { onTabSelected("Titles") }

            Tab(title = "About", isSelected = selectedTab == "About") { onTabSelected("About") }
        }
    }
}

/**
 * One list row with the cover image on the left and the title, author, narrator and release date
 * on the right. The shimmer flag puts a placeholder over the image and all four text lines and
 * disables the click, so the same layout serves both real books and loading filler.
 */
@Composable
fun AuthorTitleRow(
    openAudiobookView: (Audiobook) -> Unit,
    book: Audiobook,
    shimmer: Boolean = false
) {
    // Coil loads book.imageUrl asynchronously into this painter. For placeholder rows the image is
    // drawn under the shimmer anyway.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(book.imageUrl)
            .build()
    )

    Column(
        modifier = Modifier
            .clickable(
                enabled = !shimmer,
                onClick = { openAudiobookView(book) }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            // Padding comes after size, so the 12dp gap sits inside the 120dp box, and the image
            // and its placeholder share the 108dp of width that remains.
            Image(
                modifier = Modifier
                    .size(120.dp)
                    .aspectRatio(1f)
                    .padding(end = 12.dp)
                    .placeholder(
                        visible = shimmer,
                        color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                        )
                    ),
                painter = painter,
                contentDescription = "Book Image",
            )

            // weight(1f) gives the text column all the row width left after the image, and
            // maxLines = 1 on each Text keeps every field to one line.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
            ) {
                Text(
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .placeholder(
                            visible = shimmer,
                            color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                            highlight = PlaceholderHighlight.shimmer(
                                highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                            )
                        ),
                    text = book.title,
                    color = DownpourTheme.colors.textPrimary,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )

                Text(
                    modifier = Modifier.placeholder(
                        visible = shimmer,
                        color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                        )
                    ),
                    text = book.author,
                    color = DownpourTheme.colors.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )

                Text(
                    modifier = Modifier.placeholder(
                        visible = shimmer,
                        color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                        )
                    ),
                    text = "Read by ${book.narrator}",
                    color = DownpourTheme.colors.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )

                // The release date is passed to formatDate with the short pattern M/d/yy.
                Text(
                    modifier = Modifier.placeholder(
                        visible = shimmer,
                        color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(
                            highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                        )
                    ),
                    text = "Release Date: ${
                        formatDate("M/d/yy", book.releaseDate)
                    }",
                    color = DownpourTheme.colors.textSecondary,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
        }

        // A faint divider at quarter-alpha border color separates consecutive rows; it sits
        // outside the clickable Row padding but inside the clickable Column.
        Divider(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            color = DownpourTheme.colors.border.copy(alpha = 0.25f)
        )
    }
}

/**
 * Renders the bio through HtmlText. It shimmers only when loadingState is LOADING, whereas the
 * Titles tab treats every state other than FINISHED as loading.
 */
@Composable
fun AuthorBioTab(personInfo: PersonInfo) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HtmlText(
            personInfo.bio,
            Modifier.placeholder(
                visible = personInfo.loadingState == LoadState.LOADING,
                color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(
                    highlightColor = DownpourTheme.colors.textSecondary.copy(alpha = 0.3f)
                )
            )
        )
    }
}

/**
 * Shown only when loading has FINISHED with an empty book list, and it names the person so the
 * blank tab has an explanation.
 */
@Composable
private fun EmptyBookMessage(personInfo: PersonInfo) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Text(
            text = "No books found for: ${personInfo.name}",
            style = MaterialTheme.typography.h4,
            color = DownpourTheme.colors.textSecondary
        )
    }
}

/**
 * A clickable column made of a bold label and a 60x4dp underline bar. The text color and the bar
 * color both depend on isSelected.
 */
@Composable
fun Tab(title: String, isSelected: Boolean, onTabSelected: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable { onTabSelected() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
            color = if (isSelected) DownpourTheme.colors.textPrimary else DownpourTheme.colors.textSecondary
        )

        // The bar is always laid out and only turns transparent when the tab is unselected, so
        // switching tabs does not shift the labels. The padding comes before size, so the 4dp gap
        // above the bar is left uncolored by the background.
        Spacer(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(width = 60.dp, height = 4.dp)
                .background(if (isSelected) DownpourTheme.colors.primary else Color.Transparent)
                .align(alignment = Alignment.CenterHorizontally)
        )
    }
}
