// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.library

// The library's books with their user books, built from the book product ids it is given
// (AppKt injects it with parametersOf(emptyList())); the toolbar holds it as BookWithUserBookSource.
typealias LibraryViewModel = app.bookinfo.CombinedBookFlow
