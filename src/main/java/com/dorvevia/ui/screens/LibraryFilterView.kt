/*
 * Shows three tappable filter rows (progress, runtime, series), each with its current setting from
 * LibraryFilters or "All" when unset. Tapping the progress or runtime row sets a remembered flag,
 * and the matching dialog appears on the next recomposition. Those dialogs report choices only
 * through the caller's callbacks and reset their flag to close. The view holds no filter values
 * itself, so subtitles change only when the caller passes new LibraryFilters.
 */
package com.dorvevia.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.dialog.ListViewDialog
import com.dorvevia.ui.components.dialog.SelectableOption
import com.dorvevia.ui.screens.diologs.RunTimeFilterDialog
import com.dorvevia.ui.theme.DownpourTheme
import filter.ProgressFilter
import app.library.LibraryFilters
import app.playback2.PlayTime
import app.playback2.TimeFormat

@Composable
fun LibraryFilterView(
    libraryFilters: LibraryFilters,
    largestRuntime: PlayTime = PlayTime(0L),
    onOptionSelected: (SelectableOption) -> Unit = {},
    onTimeRangeChange: (min: PlayTime, max: PlayTime) -> Unit = { _, _ -> },
    onClick: () -> Unit = {},
) {

    // Visibility of the progress and runtime filter dialogs
    var showListFilter by remember { mutableStateOf(false) }
    var showRuntimeFilter by remember { mutableStateOf(false) }

    val seriesFilterText = libraryFilters.seriesFilter ?: "All"
    // A set range shows both ends in the short hour-minute format, joined by " - "; a null
    // runtimeFilter shows "All".
    val runtimeFilterText = libraryFilters.runtimeFilter?.let {
        TimeFormat.HOUR_MINUTE_SHORT_FORM.let { timeFormat ->
            "${it.minPlayTime.format(timeFormat)} - ${it.maxPlayTime.format(timeFormat)} "
        }
    } ?: "All"



    // The dialog gets the largest runtime (zero by default), the current range (null when unset)
    // and the range callback. Its last lambda resets the flag so the dialog goes away.
    if (showRuntimeFilter) {

        RunTimeFilterDialog(
            largestRuntime,
            libraryFilters.runtimeFilter,
            onTimeRangeChange,
            { showRuntimeFilter = false }
        )
    }

    if(showListFilter) {

        // One option is built per ProgressFilter value, with only the one equal to the current
        // filter marked selected. The value itself rides along in the option, so onOptionSelected
        // can read back which filter was chosen. Both close lambdas just reset the flag.
        ListViewDialog(
            "Filter Progress",
            ProgressFilter.values().map { SelectableOption(it.displayName, it == libraryFilters.progressFilter, it) },
            { showListFilter = false },
            { showListFilter = false },
            onOptionSelected,
            false,
            "APPLY"
        )
    }

    // Use Column to allow stacking components
    Column {

        // Progress filter field
        FilterRow(
            title = "Progress",
            subTitle = libraryFilters.progressFilter.displayName,
            onClick = { showListFilter = true }
        )

        // Runtime Filter field
        FilterRow(
            title = "Runtime Filter",
            subTitle = runtimeFilterText,
            onClick = { showRuntimeFilter = true }
        )

        // Series Filter field
        FilterRow(
            title = "Series",
            subTitle = seriesFilterText,
            onClick = { onClick() }
        )
    }


}

@Preview
@Composable
fun LibraryFilterViewPreview() {
    DownpourTheme {
    }
}


/**
 * Background comes before padding, so it fills the whole row. Clickable comes after padding, so
 * the outer 8dp margin does not take taps. The Divider sits outside the Column and is emitted into
 * the caller's layout, directly under the row.
 */
@Composable
fun FilterRow(
    title: String,
    subTitle: String,
    onClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth() // Ensure it fills the width for clickability
            .background(DownpourTheme.colors.uiBackgroundAccent, shape = RectangleShape)
            .padding(8.dp) // Add some padding for spacing
            .clickable { onClick() } // Make the Column clickable
    ) {
        // First Text (Title)
        Text(
            text = title,
            style = MaterialTheme.typography.h6,
            color = DownpourTheme.colors.textPrimary,
        )

        // Second Text (Subtitle)
        Text(
            text = subTitle,
            style = MaterialTheme.typography.subtitle2,
            color = DownpourTheme.colors.textSecondary
        )
    }

    // Horizontal line
    Divider(
        color = DownpourTheme.colors.borderLight
    )
}
