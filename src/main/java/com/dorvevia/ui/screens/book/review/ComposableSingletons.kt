package com.dorvevia.ui.screens.book.review

import androidx.compose.runtime.Composable
import app.book.ReviewId
import app.workflow.ReviewForm

/**
 * Composable lambdas that render [EditBookReviewRootView] with sample data.
 */
internal object `ComposableSingletons$EditBookReviewViewKt` {
	/**
	 * Renders [EditBookReviewRootView] with a sample review id, an empty form and a sample title.
	 */
	internal var lambda_1: @Composable () -> Unit = {
		// Create the values for the lambda's arguments.
		val bookReviewId = ReviewId("1")
		val bookReviewFormBuilder = ReviewForm.Empty
		val bookTitle = "Book Title"

		EditBookReviewRootView(
			bookReviewId,
			bookReviewFormBuilder,
			bookTitle,
			{}
		)
	}

	/**
	 * Renders [EditBookReviewRootView] with a sample review id, an empty form and a sample title.
	 */
	internal var lambda_2: @Composable () -> Unit = {
		// Create the values for the lambda's arguments.
		val bookReviewId = ReviewId("1")
		val bookReviewFormBuilder = ReviewForm.Empty
		val bookTitle = "Book Title"

		EditBookReviewRootView(
			bookReviewId,
			bookReviewFormBuilder,
			bookTitle,
			{}
		)
	}
}
