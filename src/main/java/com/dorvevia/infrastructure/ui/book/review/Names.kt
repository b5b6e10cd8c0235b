// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.book.review

// The write-a-review form (ratings, nickname, title, detail, submit), built from the book's id.
typealias BookReviewViewModel = app.workflow.ReviewFormViewModel
