package libraryactions

/** The library toolbar's sort, search and reset: the library is reloaded with the given filters. */
typealias SetLibraryFilters = app.library.LibraryLoader
