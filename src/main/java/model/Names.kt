package model

typealias Timestamp = androidx.compose.ui.geometry.Offset
typealias AppMessage = app.state2.ErrorInfo

/** The listening-stats screen's data: GET account/listening-stats. */
typealias UserBookPlayTimeStats = app.model.UserPlayTimeStats

/** One recently played book of the listening stats. */
typealias RecentlyPlayedBook = app.model.BookPlayTimeData

/** The review screen's id: the review form view model is keyed by the book's ReviewId. */
typealias BookId = app.book.ReviewId

/** A star rating of a review (overall, narration, story). */
typealias BookRating = app.book.Rating

/** Why ReviewFormViewModel refused a draft. */
typealias BookReviewFormValidationError = app.book.ReviewError

/** A featured block of a browse tab (a book, an author or a category). */
typealias FeaturedBlock = app.model.BlockContent
