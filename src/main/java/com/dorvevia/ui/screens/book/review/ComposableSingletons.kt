package com.dorvevia.ui.screens.book.review

import androidx.compose.runtime.Composable
import app.book.ReviewId

/**
 * Composable lambdas that render [EditBookReviewRootView] with sample data.
 */
internal object `ComposableSingletons$EditBookReviewViewKt` {
	/**
	 * Renders [EditBookReviewRootView] with a sample review id and a sample title; the form's view
	 * model is the one injected for that id.
	 */
	internal var lambda_1: @Composable () -> Unit = {
		// Create the values for the lambda's arguments.
		val bookReviewId = ReviewId("1")
		val bookTitle = "Book Title"

		EditBookReviewRootView(
			bookId = bookReviewId,
			bookTitle = bookTitle,
			close = {}
		)
	}

	/**
	 * Renders [EditBookReviewRootView] with a sample review id and a sample title; the form's view
	 * model is the one injected for that id.
	 */
	internal var lambda_2: @Composable () -> Unit = {
		// Create the values for the lambda's arguments.
		val bookReviewId = ReviewId("1")
		val bookTitle = "Book Title"

		EditBookReviewRootView(
			bookId = bookReviewId,
			bookTitle = bookTitle,
			close = {}
		)
	}
}
