/*
 * Shows the user's series either as a centered empty-state message or as a scrolling list with one
 * row per series. SeriesList chooses between them by whether the list is empty and passes the
 * filter callback on to UserSeriesList, which hands each row's series name to that callback.
 */
package com.dorvevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dorvevia.ui.screens.FilterRow
import com.dorvevia.ui.theme.DownpourTheme

import app.storage.SeriesNames

@Composable
fun SeriesList(
    libraryFilterState: List<SeriesNames>,
    applySeriesFilterToLibrary: (String) -> Unit = {}
) {
    // With an empty list only the message is drawn, so the callback is never invoked.
    if (libraryFilterState.isEmpty()) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "You Have Zero Titles in Series",
                color = DownpourTheme.colors.textSecondary,
                style = MaterialTheme.typography.subtitle1,
            )
        }
    } else {
        UserSeriesList(
            libraryFilterState = libraryFilterState,
            applySeriesFilterToLibrary = applySeriesFilterToLibrary
        )
    }
}

@Composable
fun UserSeriesList(
        libraryFilterState: List<SeriesNames>,
        applySeriesFilterToLibrary: (String) -> Unit = {},
        ) {
    LazyColumn {
        // Each SeriesNames entry becomes one row, in list order.
        items(libraryFilterState) { collection ->
            val seriesDescription = "Number of Books in Series -  ${collection.count}"
            FilterRow(collection.series,
                    seriesDescription,
                    { applySeriesFilterToLibrary(collection.series) })
        }
    }
}
