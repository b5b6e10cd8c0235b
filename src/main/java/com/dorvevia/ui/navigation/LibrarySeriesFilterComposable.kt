package com.dorvevia.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.library.LibraryLoader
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
        val seriesListState = store.asState({ it.select { state -> state.userLibrary.seriesList } }, store.state!!.userLibrary.seriesList)
        val seriesFilterState = store.asState({ it.select { state -> state.userLibrary.filters } }, store.state!!.userLibrary.filters)
        val seriesList = seriesListState.value
        SeriesList (
            series = seriesList,
            onTapItem = { selectedSeriesName: String ->
                store.dispatch(LibraryLoader(filters = seriesFilterState.value.copy(
                    seriesFilter = selectedSeriesName
                )))
                navController.popBackStack()
            }
        )
    }
}
