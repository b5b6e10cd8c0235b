package actions

/** The settings screen's entry thunk: SuspendCaseLambda's variant (6 loads the listening stats the stats screen shows). */
typealias SyncSettings = app.library.SuspendCaseLambda

/** One page of a store category's books: LoadCategoryPage(page, hitsPerPage, categoryId). */
typealias LoadCategoryPage = app.library.CategoryPageLoader

/** Reloads the library with the given filters (LibrarySyncer after a library sync). */
typealias ApplyLibraryFilters = app.library.LibraryLoader
