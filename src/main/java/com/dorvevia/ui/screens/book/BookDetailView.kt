/*
 * Builds the collapsible sections of a book's detail screen: description, praise, reviews,
 * details, author bio and narrator bio. DropDownInformation reads the book from ActiveBook and the
 * review flows from BookDetailViewModel, then wraps each section in DropDownInfo, which keeps its
 * own expanded flag. While the book is null, sections show shimmering placeholder bars, "N/A"
 * values or a fallback message. The reviews section shows placeholder bars while loading, one
 * ReviewRow per review once loaded, or a no-reviews message, and each ReviewRow shows three
 * read-only RatingCategory star bars.
 */
package com.dorvevia.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bookdetail.BookDetailViewModel
import app.presenter.LoadingState
import app.presenter.NoReviewsState
import bookdetail.ReviewButtonText
import app.presenter.ReviewsState
import app.library.state.ActiveBook
import com.dorvevia.ui.components.BSAOutlineButton
import com.dorvevia.ui.components.core.HtmlText
import com.dorvevia.ui.components.core.modifyIfNotNull
import com.dorvevia.ui.components.dialog.BasicAlertDialog
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import com.gowtham.ratingbar.StepSize
import dates.reviewDateFormat
import kotlinx.datetime.format
import app.book.Rating
import app.book.Review
import app.model.PersonInfo
import app.model.QuoteResponse
import util.withTestTag

/**
 * Shows a full-width header that toggles its section open and closed when tapped, animates the
 * content in and out, and draws a 1dp border line below.
 */
@Composable
internal fun DropDownInfo(
    headingText: String,
    expanded: Boolean = false,
    testTag: String? = null,
    content: @Composable () -> Unit
) {
    // `expanded` is only the starting value: remember has no key, so passing a different
    // `expanded` later does not reset a section the user has already toggled.
    var isExpanded by remember { mutableStateOf(expanded) }

    // Background and clickable come before padding, so the 15dp padding is both coloured and
    // tappable. The test tag is added only when testTag is non-null.
    val paddingModifier = Modifier
        .fillMaxWidth()
        .background(DownpourTheme.colors.uiBackground)
        .clickable { isExpanded = !isExpanded }
        .padding(15.dp)
        .modifyIfNotNull(testTag) { withTestTag(it) }

    Column {
        Row(
            modifier = paddingModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = headingText,
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.h5
            )
            // The arrow points up while open and down while closed, and both icons use the same
            // content description.
            if (isExpanded) {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = "Expand to view extra info",
                    tint = DownpourTheme.colors.textPrimary
                )
            } else {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "Expand to view extra info",
                    tint = DownpourTheme.colors.textPrimary
                )
            }
        }

        // AnimatedVisibility takes the content out of composition once the shrink animation ends,
        // so closed sections do not compose their content.
        AnimatedVisibility(
            visible = isExpanded,
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DownpourTheme.colors.uiBackground)
                    .padding(start = 12.dp, top = 2.dp, end = 12.dp, bottom = 12.dp)
            ) {
                content()
            }
        }

        // Thin separator line below each section
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(DownpourTheme.colors.border)
        )
    }
}

/**
 * A one-button alert built from string resources; onDismiss is the only way the caller learns that
 * the user closed it.
 */
@Composable
internal fun DemoAccountCannotCreateReviewDialog(
    onDismiss: () -> Unit,
) = BasicAlertDialog(
    title = stringResource(R.string.dialog_title_alert),
    message = stringResource(R.string.book_review_demo_account_cannot_create_review),
    onDismiss = onDismiss
)

/**
 * Each section starts collapsed and keeps its own expanded state, so opening one section does not
 * close the others.
 */
@Composable
internal fun DropDownInformation(
    bookDetailViewModel: BookDetailViewModel,
    bookInfoState: ActiveBook,
    openCreateReview: () -> Unit
) {
    val currentBook = bookInfoState.book

    DropDownInfo(headingText = "Description", expanded = false) {
        // With a null book, the elvis branch shows placeholder bars. It only runs on null because
        // `let` returns Unit otherwise.
        currentBook?.let {
            HtmlText(it.description)
        } ?: kotlin.run { MultipleTextLinePlaceholder() }
    }

    DropDownInfo(headingText = "Praise", expanded = false) {
        currentBook?.let {
            if (it.editorialQuotes.isEmpty()) {
                HtmlText("No praise available")
            } else {
                // For example, quotes ("Great", "Times") and ("Loved it", null) become "Great —
                // Times<br /><br />Loved it — ". A missing attribution leaves a trailing dash.
                val praise = (it.editorialQuotes as List<QuoteResponse>).joinToString("<br /><br />") {
                    "${it.quote} \u2014 ${it.attr.orEmpty()}"
                }
                HtmlText(praise)
            }
        } ?: kotlin.run { MultipleTextLinePlaceholder() }
    }

    DropDownInfo(headingText = "Reviews", expanded = false, testTag = "book_about_review_dropdown") {
        // `apply` puts the view model's flows and createOrUpdateReview in scope as if they were
        // locals.
        bookDetailViewModel.apply {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each collectAsState recomposes this column whenever its flow emits a new value.
                val buttonText by reviewButtonText.collectAsState()
                val showDemoDialog by showDemoAccountDialog.collectAsState()
                val reviewsUiState by reviewsState.collectAsState()

                val localizedButtonText = buttonText.localized()

                // The click is passed to the view model together with openCreateReview, so the
                // view model decides whether to open the editor or raise the demo dialog flag.
                BSAOutlineButton(
                    onClick = {
                        createOrUpdateReview(openCreateReview)
                    },
                    text = localizedButtonText,
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .withTestTag("book_about_create_or_update_button")
                )

                // The dialog stays visible as long as the view model's flag is true, and
                // dismissing it writes false back into that flow.
                if (showDemoDialog) {
                    DemoAccountCannotCreateReviewDialog {
                        showDemoAccountDialog.value = false
                    }
                }

                // reviewsUiState is a delegated property and cannot be smart-cast, so the
                // ReviewsState branch casts explicitly. Any state type not listed here renders
                // nothing.
                when (reviewsUiState) {
                    is LoadingState -> {
                        MultipleTextLinePlaceholder()
                    }

                    is ReviewsState -> {
                        (reviewsUiState as ReviewsState).reviews.forEach { review ->
                            ReviewRow(review = review as Review)
                        }
                    }

                    is NoReviewsState -> {
                        // Start alignment overrides the column's centring, so this message lines
                        // up with the left edge.
                        Text(
                            text = "There are no customer reviews for this title",
                            modifier = Modifier.align(Alignment.Start),
                            color = DownpourTheme.colors.textPrimary,
                            style = MaterialTheme.typography.h6
                        )
                    }
                }
            }
        }
    }

    DropDownInfo(headingText = "Details", expanded = false) {
        // `let` is used here without `?.`, so the column always renders; a null book gives five
        // rows of "N/A" under a shimmer.
        currentBook.let { content ->
            Column {
                InfoItem("Category", content?.category)
                InfoItem("Publisher", content?.provider)
                InfoItem("Imprint", content?.imprint)
                InfoItem("ISBN 10", content?.activeProduct?.isbn10)
                InfoItem("ISBN 13", content?.activeProduct?.isbn13)
            }
        }
    }

    DropDownInfo(headingText = "Author Bio", expanded = false) {
        bookInfoState.book.let { content ->
            val authors = content?.authorInfo as List<PersonInfo>?
            val authorDisplayName = content?.author ?: "N/A"
            // Author descriptions are joined with joinToString's default ", " separator, so
            // descriptions "A" and "B" become "A, B". A null or empty list falls back to the
            // author name, or to "N/A" when the author is also null.
            val freeHTML = if (!authors.isNullOrEmpty()) {
                authors.joinToString {
                    it.description.orEmpty()
                }
            } else {
                "No Author Bio Available for: <b>$authorDisplayName</b> <br />"
            }
            HtmlText(freeHTML)
        }
    }

    DropDownInfo(headingText = "Narrator Bio", expanded = false) {
        bookInfoState.book.let { content ->
            val narrators = content?.narratorInfo as List<PersonInfo>?
            val narratorDisplayName = content?.narrator ?: "N/A"
            val freeHTML = if (!narrators.isNullOrEmpty()) {
                // Each narrator becomes "Name: X", a blank line, then the description, and a blank
                // line separates narrators. For example, one narrator named Sam with no
                // description yields "Name: Sam<br /><br />".
                narrators.joinToString("<br /><br />") {
                    val displayName = "Name: ${it.name}<br /><br />"
                    val description = it.description.orEmpty()
                    "$displayName$description"
                }
            } else {
                "No Narrator Info Available for: <b>$narratorDisplayName</b> <br />"
            }
            HtmlText(freeHTML)
        }
    }
}

/**
 * Shows a label and value pair; the fixed 100dp label width keeps the values of all rows in one
 * column.
 */
@Composable
private fun InfoItem(titleFromPair: String, value: String?) {
    Row {
        val title = "$titleFromPair:"
        Text(
            text = title,
            modifier = Modifier.width(100.dp),
            color = DownpourTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        val content = value ?: "N/A"
        // A missing value is shown as "N/A" under a shimmering placeholder
        Text(
            text = content,
            modifier = Modifier.placeholder(
                visible = value == null,
                color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                highlight = PlaceholderHighlight.shimmer(DownpourTheme.colors.textSecondary.copy(alpha = 0.3f))
            ),
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Draws lineCount shimmering bars. A lineCount of zero or less gives an empty range and draws
 * nothing.
 */
@Composable
fun MultipleTextLinePlaceholder(
    lineCount: Int = 4,
    spacing: Dp = 5.dp,
    lineHeight: Dp = 16.dp
) {
    // Padding is applied after height, so each box stays lineHeight tall while the shimmer fills
    // only the part above the padding. With the defaults that is an 11dp bar followed by a 5dp
    // gap.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        (0 until lineCount).forEach { _ ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(lineHeight)
                    .padding(bottom = spacing)
                    .placeholder(
                        visible = true,
                        color = DownpourTheme.colors.textSecondary.copy(alpha = 0.2f),
                        highlight = PlaceholderHighlight.shimmer(DownpourTheme.colors.textSecondary.copy(alpha = 0.3f))
                    )
            )
        }
    }
}

/**
 * Shows a caption over a half-step star bar. The test tag includes the title, e.g.
 * "book_about_review_Story_container".
 */
@Composable
fun RatingCategory(categoryTitle: String, rating: Rating) {
    Column(
        modifier = Modifier.withTestTag("book_about_review_${categoryTitle}_container"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = categoryTitle,
            color = DownpourTheme.colors.textSecondary,
            style = MaterialTheme.typography.subtitle2
        )
        // Read-only display: rating changes are ignored
        RatingBar(
            value = rating.value,
            style = RatingBarStyle.Fill(
                activeColor = DownpourTheme.colors.ratingStar,
                inActiveColor = DownpourTheme.colors.iconSecondary
            ),
            modifier = Modifier.background(DownpourTheme.colors.uiBackground),
            stepSize = StepSize.HALF,
            spaceBetween = 0.5.dp,
            size = 20.dp,
            onValueChange = {},
            onRatingChanged = {}
        )
    }
}

/**
 * Shows one review: nickname and formatted date on one line, three rating bars, then the review
 * text.
 */
@Composable
fun ReviewRow(review: Review) {
    Modifier.padding(8.dp)
    Column(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)) {
        // The divider sits at the top of each row, so it also separates the first review from the
        // button above it.
        Divider(color = DownpourTheme.colors.borderLight)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = review.userNickname,
                modifier = Modifier.withTestTag("book_about_reviews_display_name_input"),
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.body2
            )
            // createdAt is formatted with reviewDateFormat through kotlinx.datetime's format
            // extension.
            Text(
                text = review.createdAt.format(reviewDateFormat),
                modifier = Modifier.withTestTag("book_about_reviews_detail"),
                color = DownpourTheme.colors.textPrimary,
                style = MaterialTheme.typography.body2
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RatingCategory("Over All Performance", review.overall)
            RatingCategory("Narration", review.narration)
            RatingCategory("Story", review.story)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = review.detail,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * The `when` has no else branch, so adding a new ReviewButtonText value will not compile until it
 * gets a string here.
 */
@Composable
private fun ReviewButtonText.localized(): String = when (this) {
    ReviewButtonText.CreateReviewButtonText -> stringResource(R.string.book_review_create_review)
    ReviewButtonText.UpdateReviewButtonText -> stringResource(R.string.book_review_update_review)
}
