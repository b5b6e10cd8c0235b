// The view models the UI injects under these names are the project's classes elsewhere.
package com.dorvevia.infrastructure.ui.book.bookmark

// A book's bookmark list: play, note, multi-select and delete (BookmarkListView's BookmarkViewModel).
typealias BookmarkListViewModel = app.jobs.BookmarkManageViewModel

typealias BookmarkMode = app.jobs.BookmarkMode
