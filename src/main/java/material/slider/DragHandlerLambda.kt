/*
 * Maps a pointer change's x position to a step fraction, passes it to onValueChange and stores it
 * in valueState. It acts only when enabled and readOnly are both false, and it consumes the change
 * before reading the position.
 */
package material.slider

import androidx.compose.ui.geometry.Size
import app.state2.a_2
import n0.f1_2
import androidx.compose.ui.unit.LayoutDirection
import p1.PointerInputChange

class DragHandlerLambda(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val halfThumbWidth: Float,
    private val steps: Int,
    private val stepSize: StepSpec,
    private val thumbGap: Float,
    private val layoutDirection: LayoutDirection,
    private val onValueChange: (Any?) -> Any?,
    private val offsetState: f1_2,
    private val valueState: f1_2,
) : (Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        val change = p0 as PointerInputChange
        (p1 as Number).toFloat()
        if (!enabled && !readOnly) {
            change.consume()
            val x = change.position.x
            // x goes through a_2.F together with -1 and the width of the Size held in offsetState.
            // A result at or below zero leaves the fraction at 0.
            val clamped = a_2.F(x, -1f, (offsetState.value as Size).width)
            var fraction = 0f
            // Positions within the first half gap of a step segment snap to a half step
            if (!(clamped <= 0f)) {
                // Each step segment is two half thumbs plus one gap wide. Example: halfThumbWidth
                // 10 and thumbGap 4 give width 24 and half 2. With x 26 the loop stops at i 2 (26
                // < 48), and 26 - 24 = 2 <= 2 yields 1.5 for a non-continuous spec; x 30 yields 2.
                val width = 2f * halfThumbWidth + thumbGap
                val half = thumbGap / 2f
                if (steps >= 1) {
                    // If x is at or past width times steps, no segment matches and the fraction
                    // stays 0.
                    for (i in 1..steps) {
                        val point = i.toFloat()
                        if (clamped < width * point) {
                            fraction = if (stepSize !is ContinuousStep && clamped - (point - 1f) * width <= half) {
                                point - 0.5f
                            } else {
                                point
                            }
                            break
                        }
                        if (i == steps) {
                            break
                        }
                    }
                }
            }
            // Mirrors against steps: with steps 3, 1 becomes 2 and 1.5 stays 1.5.
            if (layoutDirection == LayoutDirection.Rtl) {
                fraction = steps - fraction
            }
            onValueChange(fraction)
            val boxed: Float = fraction
            valueState.value = boxed
        }
        return Unit
    }
}
