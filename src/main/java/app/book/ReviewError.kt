package app.book

/**
 * Why a review draft was refused (ValidationRunner); the review screen shows one message for each
 * (EditBookReviewRootView, through ReviewFormViewModel.draftErrors).
 */
enum class ReviewError {
    NicknameTooShort,
    TitleTooShort,
    EmptyDetail,
    MissingOverallRating,
    MissingNarrationRating,
    MissingStoryRating,
}
