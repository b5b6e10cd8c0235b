/*
 * Builds a sleep timer picker and a running-timer view in Compose. SleepTimerWidget wraps
 * SleepTimerWidgetBase, where a horizontal drag across WeightIndicatorsRow or a tap on a preset
 * chip changes the shared WeightEntryState, and the chosen duration then leaves through callbacks.
 * The value is in tenths of a minute everywhere: the header divides it by 10, the Start button
 * multiplies it by 6000 to get milliseconds, and the chip presets use the same unit.
 * SleepTimerRunning is a separate view that shows a remaining-time string with an outlined button.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsRun

/**
 * Lays out a title, the shared picker and two actions; it starts nothing itself and only reports
 * the choice through the callbacks, with buttonColor tinting both text buttons.
 */
@Composable
fun SleepTimerWidget(
    state: WeightEntryState,
    buttonColor: Color = DownpourTheme.colors.textPrimary,
    onStartSleepTimerClicked: (durationMillis: Long) -> Unit,
    onStartSleepTimerEndOfTrackClicked: () -> Unit,
) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            "Sleep Timer",
            color = DownpourTheme.colors.iconSecondary,
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(bottom = 10.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h5
        )

        SleepTimerWidgetBase(state)


        TextButton(
            onClick = onStartSleepTimerEndOfTrackClicked,
            colors = ButtonDefaults.textButtonColors(contentColor = buttonColor),
        ) {
            Text("End of track")
        }

        // For example, a value of 300 gives 300 * 60 * 100 = 1,800,000 ms, which is 30 minutes;
        // any fraction left by dragging is dropped by toLong.
        TextButton(
            onClick = {
                // state value is in tenths of a minute; converted to milliseconds
                onStartSleepTimerClicked((state.value * 60 * 100).toLong())
            },
            colors = ButtonDefaults.textButtonColors(contentColor = buttonColor),
        ) {
            Text("Start")
        }

    }

}


/**
 * Both dragging and chip taps write to state, and the header text recomposes from state.value.
 */
@Composable
fun SleepTimerWidgetBase(
    state: WeightEntryState,
    backgroundColor: Color = DownpourTheme.colors.uiBackground
) {


    // The chip list is local UI state kept across recompositions; only chip taps change it, so
    // dragging leaves the highlight where it was.
    val chips = remember {
        mutableStateOf(createChipModels())
    }

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shows whole minutes, so 300 becomes "30 min" and 152 becomes 15.2, which is formatted as
        // "15 min".
        Text(
            "%.0f".format(state.value / 10) + " min",
            color = DownpourTheme.colors.iconSecondary,
            modifier = Modifier.padding(vertical = 10.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h2
        )

        Icon(
            Icons.AutoMirrored.Filled.DirectionsRun,
            "current play speed",
            modifier = Modifier.size(32.dp),
            tint = DownpourTheme.colors.primary
        )


        WeightIndicatorsRow(
            state = state,
            modifier = Modifier
                .background(backgroundColor)
                .pointerInput(Unit) {
                    // Each drag step moves the value by its share of the widget width times 70, so
                    // a drag across the full width changes it by 70 units (7 minutes), and
                    // dragging right increases it. onDrag also receives the event time and the
                    // pointer's x position, scaled the same way but negated.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            state.onDragEnd()
                        },
                        onHorizontalDrag = { change, dragAmount ->

                            // Horizontal Scale
                            val dragHorizontal = dragAmount / size.width
                            val horizontalIncrementPixel = 70f
                            val horizontalAmount =
                                (dragHorizontal * horizontalIncrementPixel)
                            state.changeValueBy(horizontalAmount)

                            state.onDrag(
                                change.uptimeMillis,
                                -(change.position.x / size.width) * horizontalIncrementPixel
                            )

                            if (change.positionChange() != Offset.Zero) {
                                // Only events whose position actually changed are consumed; events
                                // with no motion are passed on.
                                change.consume()
                            }
                        }
                    )
                }
        )


        Row(
            Modifier
                .padding(15.dp)
        ) {
            // A tap animates the shared state to the chip's preset and enables only the tapped
            // chip. Chips are matched by label, so labels must be unique.
            chips.value.forEach { chipState ->
                BSAChip(
                    enabled = chipState.isEnabled,
                    modifier = Modifier.padding(5.dp),
                    text = chipState.label,
                    onClick = {

                        state.animateToValue(chipState.value)

                        chips.value = chips.value.map { chip ->

                            if (chipState.label == chip.label) {
                                chip.copy(isEnabled = true)
                            } else {
                                chip.copy(isEnabled = false)
                            }

                        }
                    }
                )
            }
        }


    }


}


/**
 * Shows a preformatted remaining-time string above a pill-shaped outlined button; onClick does
 * nothing unless a handler is supplied.
 */
@Composable
fun SleepTimerRunning(timeRemaining: String, onClick: () -> Unit = {}) {

    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            timeRemaining,
            color = DownpourTheme.colors.textPrimary,
            style = MaterialTheme.typography.h3
        )

        // A Spacer with only padding gives a fixed 20dp gap, 10dp on each side.
        Spacer(Modifier.padding(10.dp))

        Button(
            onClick = onClick,
            shape = RoundedCornerShape(50.dp),
            border = BorderStroke(1.dp, DownpourTheme.colors.border),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = DownpourTheme.colors.textPrimary
            )
        ) {
            Text("Sleep Timer")
        }

    }
}

/**
 * Renders only the running view, with sample text, inside the theme.
 */
@Preview
@Composable
fun SleepTimerWidgetPreview() {
    DownpourTheme {
        SleepTimerRunning(timeRemaining = "29:59")
    }
}

/**
 * Each value is in tenths of a minute and matches its label (150 is 15 min); the 30 min preset
 * starts selected.
 */
private fun createChipModels(): List<SleepTimerChipModel> =
    listOf(
        SleepTimerChipModel("15 min", 150f, false),
        SleepTimerChipModel("30 min", 300f, true),
        SleepTimerChipModel("45 min", 450f, false),
        SleepTimerChipModel("60 min", 600f, false),
    )
