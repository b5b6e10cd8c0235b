/*
 * Shows the library filter screen and turns its changes into LibraryLoader dispatches. It observes
 * the last filter config and the largest library runtime from the store. Each progress or runtime
 * change copies the current config with one field replaced and reloads the library. On entry it
 * dispatches LibraryAdditionsFetcher with 0 and then 1, and the series option opens the series
 * filter screen.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.library.LibraryAdditionsFetcher
import app.library.LibraryLoader
import filter.ProgressFilter as ProgressFilters
import app.library.copy
import filter.RuntimeFilter
import com.dorvevia.ui.screens.LibraryFilterView
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState

class LibraryFiltersComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val store = BSAContext.store
        val libraryFiltersState = store.asState({ it.select { state -> state.userLibrary.lastFilterConfig } }, store.state!!.userLibrary.lastFilterConfig)
        val runtimeTimeRange = store.asState({ it.select { state -> state.userLibrary.maxLibraryRuntime } }, store.state!!.userLibrary.maxLibraryRuntime)
        // The key holds the hash of the user's books at composition time, so both fetches run
        // again when that hash changes.
        LaunchedEffect("fetch-library-filter-additions-${store.state!!.userLibrary.allUserBooks.hashCode()}") {
            store.dispatch(LibraryAdditionsFetcher(0))
            store.dispatch(LibraryAdditionsFetcher(1))
        }
        val libraryFilters = libraryFiltersState.value
        // The callbacks read libraryFiltersState.value when they run. The selected option's extra
        // must be a ProgressFilter, or the cast throws.
        LibraryFilterView(libraryFilters = libraryFilters,
            largestRuntime = runtimeTimeRange.value,
            onOptionSelected = {
                store.dispatch(LibraryLoader(libraryFiltersState.value.copy(
                    progressFilter = it.extra as ProgressFilters
                )))
            },
            onTimeRangeChange = { minRuntime, maxRuntime->
                val filters = libraryFiltersState.value
                store.dispatch(LibraryLoader(libraryFilters = filters.copy(
                    runtimeFilter = RuntimeFilter(minRuntime, maxRuntime))))
            },
            onClick = { navController.navigate(LeafScreen.LibrarySeriesFilter.route) })
    }
}
