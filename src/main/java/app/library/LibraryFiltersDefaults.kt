package app.library

import filter.LibrarySort
import filter.ProgressFilter
import filter.StorageFilter

/**
 * The library filters at their defaults (those of the Java class's mask constructor: no runtime or
 * series filter, no search, ALL, ALL, descending, RECENT): `LibraryFilters()` resets the library,
 * `LibraryFilters(true)` reloads it from the server.
 */
fun LibraryFilters(isUserRefresh: Boolean = false): LibraryFilters = LibraryFilters(
    isUserRefresh, null, StorageFilter.ALL, ProgressFilter.ALL, null, null, false, LibrarySort.RECENT,
)
