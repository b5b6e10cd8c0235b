/*
 * Renders a playback speed picker: a title, the current speed, a tick ruler and preset chips, all
 * driven by one shared WeightEntryState whose value holds speed times 100. Horizontal drags on the
 * ruler feed changeValueBy and onDrag, with onDragEnd on release, while chip taps call
 * animateToValue and move the single enabled chip. WeightIndicatorsRow redraws its ticks around
 * state.value on each recomposition, offsetting them so the current value sits at the centre.
 * rememberWeightEntryState builds the state once per coroutine scope and re-snaps it whenever the
 * initial value or range changes.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsRun
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dorvevia.ui.theme.DownpourTheme
import com.dorvevia.ui.utils.formatPlaySpeed
import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
@Suppress("MagicNumber")
internal fun PlaySpeedPickerWidget(
    state: WeightEntryState,
) {
    // Chip selection is local to this composable and changes only on chip taps, so dragging the
    // ruler leaves the previously enabled chip as it was.
    var chipModels by remember {
        mutableStateOf(createChipModels())
    }

    Column(
        modifier = Modifier
            .background(DownpourTheme.colors.uiBackground)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "Playback Speed",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(bottom = 10.dp),
            style = MaterialTheme.typography.h5,
            color = DownpourTheme.colors.iconSecondary,
            fontWeight = FontWeight.Bold,
        )
        // The value is speed times 100, so 125 is divided to 1.25 before formatting and shown with
        // an x suffix.
        Text(
            text = "${(state.value / 100).formatPlaySpeed()}x",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .padding(bottom = 15.dp),
            style = MaterialTheme.typography.h2,
            color = DownpourTheme.colors.iconSecondary,
            fontWeight = FontWeight.Bold,
        )

        Icon(
            imageVector = Icons.AutoMirrored.Filled.DirectionsRun,
            contentDescription = "current play speed",
            modifier = Modifier.size(width = 46.dp, height = 46.dp),
            tint = DownpourTheme.colors.primary,
        )
        WeightIndicatorsRow(
            state = state,
            modifier = Modifier
                .background(DownpourTheme.colors.uiBackground)
                .pointerInput(Unit) {
                    // A full-width drag changes the value by 70, or 0.7x; for example, a 300 px
                    // drag on a 900 px row adds about 23.3.
                    detectHorizontalDragGestures(
                        onDragEnd = { state.onDragEnd() },
                    ) { change, dragAmount ->
                        // Drag distance is scaled relative to the row width
                        state.changeValueBy(dragAmount / size.width * 70)
                        // Also reports the event time and the pointer's x position as a negated
                        // fraction of the row width on the same scale of 70, so a pointer at the
                        // right edge gives -70.
                        state.onDrag(change.uptimeMillis, -(change.position.x / size.width) * 70)
                        // Marks the change as handled only when the pointer actually moved.
                        if (change.positionChange() != Offset.Zero) {
                            change.consume()
                        }
                    }
                },
        )
        Row(
            modifier = Modifier.padding(8.dp),
        ) {
            chipModels.forEach { model ->
                BSAChip(
                    model.isEnabled,
                    Modifier.padding(5.dp),
                    model.label,
                ) {
                    // Animates to the chip's value, then enables only the chips whose label
                    // matches the tapped one; chips sharing a label would all end up enabled.
                    state.animateToValue(model.value)
                    chipModels = chipModels.map {
                        if (model.label == it.label) {
                            it.copy(isEnabled = true)
                        } else {
                            it.copy(isEnabled = false)
                        }
                    }
                }
            }
        }
    }
}

@Suppress("NewApi", "MagicNumber")
@Composable
fun WeightIndicatorsRow(
    state: WeightEntryState,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        // Each tick column is an eighth of the row wide but ticks are spaced by indicatorSpacing,
        // so the columns overlap and each tick sits at its column's centre.
        val width = maxWidth.div(8f)
        // Horizontal distance in pixels for one unit of value
        val indicatorSpacing = constraints.maxWidth / 9f / 10
        val value = state.value
        // The window spans 50 units on either side of the truncated value; a value of 123.4 gives
        // 73..173, and the filter keeps 75, 80 and so on up to 170.
        val sliderStart = value.toInt() - 50
        val sliderEnd = value.toInt() + 50
        for (range in (sliderStart..sliderEnd).filter { it % 5 == 0 }) {
            // Each column is shifted from the centre by its distance from the unrounded value: on
            // a 900 px row the spacing is 10 px per unit, so tick 130 at value 123.4 sits 66 px
            // right of centre. Ticks outside valueRange stay in the layout but are fully
            // transparent.
            Column(
                modifier = Modifier
                    .width(width)
                    .alpha(
                        if (state.valueRange.contains(range.toFloat())) {
                            1f
                        } else {
                            0f
                        },
                    )
                    .offset { IntOffset(((range - value) * indicatorSpacing).roundToInt(), 0) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                abs(range.toFloat() - value)
                when {
                    // Multiples of 10 get a tall mark, 3 dp wide and 54 dp high; the other
                    // multiples of 5 get a shorter mark, 2 dp wide and 34 dp high.
                    range % 10 == 0 -> Spacer(
                        modifier = Modifier
                            .width(3.dp)
                            .background(DownpourTheme.colors.iconSecondary)
                            .height(54.dp),
                    )
                    range % 5 == 0 -> Spacer(
                        modifier = Modifier
                            .width(2.dp)
                            .background(DownpourTheme.colors.iconSecondary)
                            .height(34.dp),
                    )
                    else -> Unit
                }
            }
        }
    }
}

/**
 * The presets run from 0.75x to 2x in steps of 0.25x, and only the 1x chip starts enabled.
 */
private fun createChipModels(): List<PlaySpeedChipModel> {
    return listOf(
        PlaySpeedChipModel(75F, false),
        PlaySpeedChipModel(100F, true),
        PlaySpeedChipModel(125F, false),
        PlaySpeedChipModel(150F, false),
        PlaySpeedChipModel(175F, false),
        PlaySpeedChipModel(200F, false),
    )
}

@Preview
@Composable
fun WeightedNumberRowPreview() {
    DownpourTheme {
        WeightIndicatorsRow(state = rememberWeightEntryState(160, 50..200))
    }
}

/**
 * Floats count as equal when they differ by less than an absolute 1e-6, whatever their magnitude.
 */
fun Float.eq(other: Float): Boolean = abs(this - other) < 1e-6

@Composable
@Suppress("MagicNumber")
fun rememberWeightEntryState(
    initialValue: Int,
    valueRange: ClosedRange<Int>,
): WeightEntryState {
    val scope = rememberCoroutineScope()
    // Keyed only on the scope, so the same state object survives recompositions with new
    // arguments; those arguments reach it through the effect below.
    val weightEntryState = remember(scope) {
        WeightEntryState(
            initialValue.toFloat(),
            valueRange.start.toFloat()..valueRange.endInclusive.toFloat(),
            scope,
        )
    }
    // Runs on the first composition and again whenever initialValue or valueRange changes, setting
    // the range first and then snapping to the value.
    LaunchedEffect(initialValue, valueRange) {
        weightEntryState.valueRange = valueRange.start.toFloat()..valueRange.endInclusive.toFloat()
        weightEntryState.snapToValue(initialValue.toFloat())
    }
    return weightEntryState
}
