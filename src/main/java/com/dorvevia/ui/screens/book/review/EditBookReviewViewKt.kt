/*
 * Renders a scrollable form for rating and reviewing one book, backed by a BookReviewViewModel.
 * EditBookReviewRootView collects four flows from the view model, draws three RatingRow star bars
 * and three text inputs from the current Review, and sends every edit straight back through the
 * view model's setters, so the screen keeps no form state of its own. Submit calls the view model,
 * and the validation error and saved flag that flow back show an error line or a success dialog.
 * Dismissing that dialog clears the flag and then calls close.
 */
package com.dorvevia.ui.screens.book.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvevia.infrastructure.ui.book.review.BookReviewViewModel
import com.dorvevia.ui.components.BSAActionButton
import com.dorvevia.ui.components.BSATextInput
import com.dorvevia.ui.components.dialog.BasicAlertDialog
import com.dorvevia.ui.framework.injectViewModel
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import com.gowtham.ratingbar.StepSize
import model.BookId
import model.BookRating
import model.BookReviewFormValidationError
import org.koin.core.parameter.parametersOf
import app.book.Review
import kotlinx.coroutines.flow.StateFlow

/**
 * The default view model is resolved with bookId as its injection parameter, which works because
 * bookId is declared before reviewForm. A caller that passes its own view model leaves bookId
 * unused here.
 */
@Composable
internal fun EditBookReviewRootView(
    bookId: BookId,
    reviewForm: BookReviewViewModel = injectViewModel<BookReviewViewModel>(
        parameters = { parametersOf(bookId) },
    ),
    bookTitle: String,
    close: () -> Unit,
) {
    // Each flow is collected as Compose state, so every emission from the view model recomposes
    // this screen. The casts read the view model's flows as StateFlows of the types used below.
    val state by (reviewForm.state as StateFlow<Review?>).collectAsState()
    val closeAfterComplete by (reviewForm.savedFlag as StateFlow<Boolean>).collectAsState()
    val validationError by (reviewForm.draftErrors as StateFlow<BookReviewFormValidationError?>).collectAsState()
    val isSubmitting by reviewForm.lockedFlag.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        // Copying the delegated state into a local val lets Kotlin smart-cast it to non-null.
        // While it is null the column stays empty, with no placeholder or loading indicator.
        val given = state
        if (given != null) {
            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = "Tap star to rate",
                modifier = Modifier
                    .padding(start = 16.dp),
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.subtitle2,
            )

            Divider(
                color = DownpourTheme.colors.borderLight,
            )

            // Each row edits one rating of the Review: overall reports to setMaxPlayTime,
            // narration to setMinPlayTime and story to setRating. The stars show the new value
            // only after it comes back through state.
            RatingRow(
                containerName = "Overall",
                rating = given.overall,
                onChange = reviewForm::setMaxPlayTime,
            )

            Divider(
                color = DownpourTheme.colors.borderLight,
            )

            RatingRow(
                containerName = "Narration",
                rating = given.narration,
                onChange = reviewForm::setMinPlayTime,
            )

            Divider(
                color = DownpourTheme.colors.borderLight,
            )

            RatingRow(
                containerName = "Story",
                rating = given.story,
                onChange = reviewForm::setRating,
            )

            Divider(
                color = DownpourTheme.colors.borderLight,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The inputs are controlled: they display the Review's fields and forward each change
            // to the view model. Typed text therefore appears only once the view model emits an
            // updated Review.
            BSATextInput(
                value = given.userNickname,
                onValueChange = reviewForm::setUserNickname,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .testTag("book_review_display_name_input"),
                placeholder = "Display Name",
            )

            BSATextInput(
                value = given.title,
                onValueChange = reviewForm::setReviewTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .testTag("book_review_title_input"),
                placeholder = "Review Title",
            )

            BSATextInput(
                value = given.detail,
                onValueChange = reviewForm::setReviewDetail,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                    .heightIn(min = 120.dp)
                    .testTag("book_review_detail_input"),
                placeholder = "Write your Review",
                singleLine = false,
            )

            // A local copy allows a smart cast, as with given. The flow holds a single nullable
            // error, so at most one message is shown at a time.
            val error = validationError
            if (error != null) {
                Text(
                    text = when (error) {
                        BookReviewFormValidationError.NicknameTooShort ->
                            stringResource(R.string.book_review_error_nickname_too_short)

                        BookReviewFormValidationError.TitleTooShort ->
                            stringResource(R.string.book_review_error_title_too_short)

                        BookReviewFormValidationError.EmptyDetail ->
                            stringResource(R.string.book_review_error_detail_empty)

                        BookReviewFormValidationError.MissingOverallRating ->
                            stringResource(R.string.book_review_error_missing_overall_rating)

                        BookReviewFormValidationError.MissingNarrationRating ->
                            stringResource(R.string.book_review_error_missing_narration_rating)

                        BookReviewFormValidationError.MissingStoryRating ->
                            stringResource(R.string.book_review_error_missing_story_rating)
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    color = DownpourTheme.colors.error,
                )
            }

            // Submit is disabled while lockedFlag is true, so taps in that time never reach
            // submit.
            val buttonEnabled = !isSubmitting

            BSAActionButton(
                onClick = { reviewForm.submit() },
                text = "Submit",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .testTag("book_review_submit_button"),
                enabled = buttonEnabled,
                colors = DownpourTheme.buttonColors.primaryButtonColors(),
            )

            // The dialog stays up for as long as savedFlag is true. On dismiss the flag is cleared
            // first and close runs after. The message passes bookTitle as the format argument of
            // the success string.
            if (closeAfterComplete) {
                BasicAlertDialog(
                    title = stringResource(R.string.book_review_submit_result_success_title),
                    message = LocalContext.current.getString(
                        R.string.book_review_submit_result_success_message,
                        bookTitle,
                    ),
                    onDismiss = {
                        reviewForm.clearSavedFlag()
                        close()
                    },
                    testTag = "book_review_success_dialog",
                )
            }
        }
    }
}

/**
 * Renders one Overall RatingRow with a fixed rating of 4 in the light theme, with a change handler
 * that does nothing.
 */
@Composable
internal fun EditBookReviewViewLightPreview() {
    DownpourTheme(darkTheme = false) {
        RatingRow(
            containerName = "Overall",
            rating = BookRating(4f),
            onChange = {},
        )
    }
}

/**
 * Same single RatingRow as the light variant, drawn with darkTheme set to true.
 */
@Composable
internal fun EditBookReviewViewDarkPreview() {
    DownpourTheme(darkTheme = true) {
        RatingRow(
            containerName = "Overall",
            rating = BookRating(4f),
            onChange = {},
        )
    }
}

/**
 * Draws a label and a star bar for one rating, and passes each new value from the bar to onChange
 * unchanged.
 */
@Composable
private fun RatingRow(
    containerName: String,
    rating: BookRating,
    onChange: (value: Float) -> Unit,
) {
    // A negative rating fails this check and throws IllegalArgumentException during composition.
    // Zero passes.
    require(rating.value >= 0f) { "Rating must be non negative" }

    // The test tag embeds the label as given: "Overall" yields book_review_Overall_container, so
    // renaming a label also changes its tag.
    Row(
        modifier = Modifier
            .testTag("book_review_${containerName}_container")
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = containerName,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.h5,
        )
        // StepSize.HALF lets the bar produce half-star values such as 3.5, and that value goes to
        // onChange. The bar draws rating.value as passed in and keeps no value of its own between
        // recompositions.
        RatingBar(
            value = rating.value,
            modifier = Modifier
                .background(
                    color = DownpourTheme.colors.uiBackground,
                    shape = RectangleShape,
                ),
            size = 24.dp,
            spaceBetween = 0.5.dp,
            stepSize = StepSize.HALF,
            style = RatingBarStyle.Fill(
                DownpourTheme.colors.ratingStar,
                DownpourTheme.colors.iconSecondary,
            ),
            onValueChange = { onChange(it) },
            // Changes are already reported through onValueChange
            onRatingChanged = {},
        )
    }
}
