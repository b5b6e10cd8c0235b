package bookdetail

typealias ReviewButtonText = app.presenter.ReviewButtonText
