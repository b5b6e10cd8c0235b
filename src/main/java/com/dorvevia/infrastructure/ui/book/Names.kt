// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.book

// Download, remove-download and their confirm dialogs (BookDownloadingView, the library toolbar).
typealias BookDownloadingViewModel = app.presenter.BookActionsViewModel
