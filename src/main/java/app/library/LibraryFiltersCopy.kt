package app.library

import filter.LibrarySort
import filter.ProgressFilter
import filter.RuntimeFilter
import filter.StorageFilter

/** A copy of these filters with the named values replaced (what the library screens change one at a time). */
fun LibraryFilters.copy(
    isUserRefresh: Boolean = this.isUserRefresh,
    runtimeFilter: RuntimeFilter? = this.runtimeFilter,
    storageFilter: StorageFilter = this.storageFilter,
    progressFilter: ProgressFilter = this.progressFilter,
    seriesFilter: String? = this.seriesFilter,
    searchValue: String? = this.searchValue,
    isAsc: Boolean = this.isAsc,
    librarySort: LibrarySort = this.librarySort,
): LibraryFilters = LibraryFilters(
    isUserRefresh, runtimeFilter, storageFilter, progressFilter, seriesFilter, searchValue, isAsc, librarySort,
)
