package app.presenter

/** Which label the review button of the book screen shows: create a review, or update the user's review. */
enum class ReviewButtonText { CreateReviewButtonText, UpdateReviewButtonText }
