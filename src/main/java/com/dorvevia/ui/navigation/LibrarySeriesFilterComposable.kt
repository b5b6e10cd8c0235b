/*
 * Lists the series names from the store and applies a picked name as the library series filter.
 * Picking a name copies the last filter config with that seriesFilter and dispatches
 * LibraryLoader. It then pops the back stack, which returns to the screen that navigated here.
 */
package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.library.LibraryLoader
import app.library.copy
import com.dorvevia.ui.components.SeriesList
import com.dorvevia.ui.utils.BSAContext
import com.dorvevia.ui.utils.asState

class LibrarySeriesFilterComposable(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val store = BSAContext.store
        val seriesListState = store.asState({ it.select { state -> state.userLibrary.seriesNames } }, store.state!!.userLibrary.seriesNames)
        val seriesFilterState = store.asState({ it.select { state -> state.userLibrary.lastFilterConfig } }, store.state!!.userLibrary.lastFilterConfig)
        val seriesList = seriesListState.value
        // The cast to List<SeriesNames> is unchecked, so the element types are not verified here.
        SeriesList (
            libraryFilterState = seriesList as List<app.storage.SeriesNames>,
            applySeriesFilterToLibrary = { selectedSeriesName: String ->
                store.dispatch(LibraryLoader(libraryFilters = seriesFilterState.value.copy(
                    seriesFilter = selectedSeriesName
                )))
                navController.popBackStack()
            }
        )
    }
}
