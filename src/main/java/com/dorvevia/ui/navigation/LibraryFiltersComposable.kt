package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.library.LibraryAdditionsFetcher
import app.library.LibraryLoader
import com.dorvevia.infrastructure.database.legacy.db.ProgressFilters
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
        val libraryFiltersState = store.asState({ it.select { state -> state.userLibrary.filters } }, store.state!!.userLibrary.filters)
        val runtimeTimeRange = store.asState({ it.select { state -> state.userLibrary.runtimeRange } }, store.state!!.userLibrary.runtimeRange)
        // The key is the hash of additionsKey taken at composition, so additions are fetched again
        // only when that hash changes.
        LaunchedEffect("fetch-library-filter-additions-${store.state!!.userLibrary.additionsKey.hashCode()}") {
            // Both additions fetches, with 0 and 1, are dispatched every time the effect runs.
            store.dispatch(LibraryAdditionsFetcher(0))
            store.dispatch(LibraryAdditionsFetcher(1))
        }
        val libraryFilters = libraryFiltersState.value
        LibraryFilterView(filters = libraryFilters,
            playtimeRange = runtimeTimeRange.value,
            onProgressSelected = {
                store.dispatch(LibraryLoader(libraryFiltersState.value.copy(
                    progressFilter = it.extra as ProgressFilters
                )))
            },
            setPlaytimeRange = { minRuntime, maxRuntime->
                val filters = libraryFiltersState.value
                store.dispatch(LibraryLoader(filters = filters.copy(
                    runtimeFilter = RuntimeFilter(minRuntime, maxRuntime))))
            },
            onSeriesSelected = { navController.navigate(LeafScreen.LibrarySeriesFilter.route) })
    }
}
