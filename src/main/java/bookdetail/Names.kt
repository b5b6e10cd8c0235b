package bookdetail

typealias ReviewButtonText = app.presenter.ReviewButtonText

/** The book about page's reviews view model (the Java thunks of DropDownInformation cast it to this class). */
typealias BookDetailViewModel = app.presenter.CreateReviewViewModel
