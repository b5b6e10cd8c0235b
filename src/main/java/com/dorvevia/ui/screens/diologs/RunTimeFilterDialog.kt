/*
 * Shows a dialog where the user picks a minimum and maximum runtime as a range over the library's
 * longest runtime, and passes the chosen pair back to the caller. The stored filter bounds are
 * turned into fractions of maxLibraryRuntime, the RangeSlider edits those fractions in remembered
 * state, and each recomposition scales them back into PlayTime values for the labels and for the
 * APPLY callback. Nothing is passed back until APPLY is pressed; dismissing only calls
 * closeDisplay.
 */
package com.dorvevia.ui.screens.diologs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.components.core.BSADialogButton
import com.dorvevia.ui.components.dialog.AlertMessage
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.unlimited.R
import filter.RuntimeFilter
import app.playback2.PlayTime
import app.playback2.TimeFormat

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RunTimeFilterDialog(
    maxLibraryRuntime: PlayTime,
    runtimeFilter: RuntimeFilter?,
    confirmRunTimeFilter: (min: PlayTime, max: PlayTime) -> Unit,
    closeDisplay: () -> Unit,
) {
    // Every bound is expressed relative to this value, so a slider fraction of 1 means the
    // library's longest runtime.
    val maxRuntimeMillis = maxLibraryRuntime.millis
    // Each bound falls back on its own when the filter or that bound is null, so a missing filter
    // opens with the full 0..1 range; for example, a 10 h maximum runtime (36,000,000 ms) with a 2
    // h minimum (7,200,000 ms) gives a start of 0.2.
    val maxSliderPosition =
        runtimeFilter?.maxPlayTime?.millis?.toFloat()?.div(maxRuntimeMillis) ?: 1f
    val minSliderPosition =
        runtimeFilter?.minPlayTime?.millis?.toFloat()?.div(maxRuntimeMillis) ?: 0f
    // The initial range is computed only on first composition; a new runtimeFilter passed in later
    // does not reset what the user has already dragged.
    var sliderPosition by remember { mutableStateOf(minSliderPosition..maxSliderPosition) }
    // Recomputed on every recomposition from the current fractions; with a 10 h maximum, a start
    // of 0.25 gives 9,000,000 ms (2.5 h).
    val startingSliderPosition = sliderPosition.start * maxLibraryRuntime
    val endingSliderPosition = sliderPosition.endInclusive * maxLibraryRuntime
    val startingSliderPositionFormattedAsHourAndMinute =
        startingSliderPosition.format(TimeFormat.HOUR_MINUTE_SHORT_FORM)
    val endSliderPositionFormattedAsHourAndMinute =
        endingSliderPosition.format(TimeFormat.HOUR_MINUTE_SHORT_FORM)
    // APPLY sends the scaled bounds shown in the labels and then closes; dismissing calls
    // closeDisplay without applying anything.
    AlertDialog(
        modifier = Modifier.shadow(4.dp),
        title = {
            Text(
                text = "Filter out books that are far too long or short for you!",
                textAlign = TextAlign.Center,
                color = DownpourTheme.colors.textPrimary
            )
        },
        confirmButton = {
            BSADialogButton(onClick = {
                confirmRunTimeFilter(
                    startingSliderPosition,
                    endingSliderPosition
                )
                closeDisplay()
            }, buttonText = "APPLY", isPrimary = true)
        },
        onDismissRequest = closeDisplay,
        text = {
            Column {
                AlertMessage(
                    message = stringResource(
                        id = R.string.library_dialog_runtime_filter_message,
                    ),
                    modifier = Modifier.padding(bottom = 30.dp)
                )
                // Thumbs move over 0..1, so each change stores fractions, and the resulting
                // recomposition updates both labels and the values APPLY will send.
                RangeSlider(
                    value = sliderPosition,
                    onValueChange = { it: ClosedFloatingPointRange<Float> ->
                        sliderPosition = it
                    },
                    valueRange = 0f..1f,
                    onValueChangeFinished = {},
                    colors = SliderDefaults.colors(
                        thumbColor = DownpourTheme.colors.primary,
                        activeTrackColor = DownpourTheme.colors.primary
                    )
                )
                // The two labels show the current lower and upper runtimes in hour and minute
                // short form.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = startingSliderPositionFormattedAsHourAndMinute,
                        modifier = Modifier.padding(start = 8.dp),
                        color = DownpourTheme.colors.textPrimary
                    )
                    Text(
                        text = endSliderPositionFormattedAsHourAndMinute,
                        modifier = Modifier.padding(end = 8.dp),
                        color = DownpourTheme.colors.textPrimary
                    )
                }
            }
        },
        backgroundColor = DownpourTheme.colors.uiBackground
    )
}

// Scales a play time by a slider fraction.
private operator fun Float.times(playTime: PlayTime): PlayTime =
    PlayTime((this * playTime.millis).toLong())
