/*
 * Holds a wheel-style float value in an Animatable that can be dragged, flung and snapped, with
 * every change launched on the given coroutine scope. Drag steps snap the value directly, onDrag
 * samples feed a velocity tracker, and onDragEnd flings with exponential decay and then settles on
 * the nearest multiple of 5.
 */
package com.dorvevia.ui.components.widgets

import androidx.compose.ui.geometry.Offset
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.animation.core.FloatExponentialDecaySpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.ui.unit.Velocity

class WeightEntryState(
    initialValue: Float,
    var valueRange: ClosedFloatingPointRange<Float>,
    private val coroutineScope: CoroutineScope
) {
    internal val animatedValue: Animatable<Float, AnimationVector1D> =
        Animatable(
            initialValue
        )

    internal val decay: DecayAnimationSpec<Float> = FloatExponentialDecaySpec().generateDecayAnimationSpec()

    private val velocityTracker = VelocityTracker()

    val value: Float
        get() = animatedValue.value

    fun changeValueBy(number: Float) {
        // Bounds are set before each drag step, so a later decay stops at the range ends.
        animatedValue.updateBounds(valueRange.start, valueRange.endInclusive)

        coroutineScope.launch {
            // The delta is subtracted, so a positive delta lowers the value, and the result is
            // clamped to valueRange.
            animatedValue.snapTo((animatedValue.value - number).coerceIn(valueRange))
        }
    }

    /**
     * Picks the nearest multiple of mod. For 73: remainder 3, lower 70, upper 75; 3 > 2, so it
     * returns 75. Ties go to the lower multiple.
     */
    private fun closestModulus(num: Int, mod: Int): Int {
        val remainder = num % mod
        val add = mod + num - remainder
        return when {
            num - (num - remainder) > add - num -> add
            else -> num - remainder
        }
    }

    fun animateToValue(newValue: Float) {
        coroutineScope.launch {
            animatedValue.animateTo(newValue)
        }
    }

    fun onDrag(timeNanos: Long, position: Float) {
        velocityTracker.addPosition(timeNanos, Offset(position, 0f))
    }

    fun onDragEnd() {
        // The cap is set to Float.MAX_VALUE, and only x is read because positions are recorded on
        // x.
        val velocity = (
            velocityTracker.calculateVelocity(
                maximumVelocity = Velocity(Float.MAX_VALUE, Float.MAX_VALUE)
            )
        ).x

        coroutineScope.launch {
            animatedValue.animateDecay(
                initialVelocity = velocity,
                animationSpec = decay
            ) {
                // Discard state change
            }

            // Runs only after the decay ends.
            roundValue()
        }
    }

    fun roundValue() {
        coroutineScope.launch {
            val closestModulus =
                closestModulus(
                    animatedValue.value.roundToInt(),
                    5
                ).toFloat()

            animatedValue.animateTo(closestModulus)
        }
    }

    fun snapToValue(newValue: Float) {
        coroutineScope.launch {
            animatedValue.snapTo(newValue)
        }
    }
}
