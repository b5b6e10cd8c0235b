package viewmodels

/** The library screen's view model (the library's books with their user books). */
typealias LibraryViewModel = app.bookinfo.CombinedBookFlow
