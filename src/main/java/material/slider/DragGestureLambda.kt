/*
 * Hands a pointer-input receiver to s0_2.d with four callbacks: an Offset cast, a report of the
 * stored fraction, a no-op, and the per-change fraction calculator.
 */
package material.slider

import n0.f1_2
import androidx.compose.ui.unit.LayoutDirection
import p1.a0_2
import app.ui2.s0_2

class DragGestureLambda(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val onDragStart: (Any?) -> Any?,
    private val draggingState: f1_2,
    private val startOffset: Float,
    private val steps: Int,
    private val stepSize: StepSpec,
    private val trackWidth: Float,
    private val layoutDirection: LayoutDirection,
    private val onValueChange: (Any?) -> Any?,
    private val valueState: f1_2,
) {
    suspend fun invoke(receiver: a0_2) {
        // Argument order matters here. valueState becomes DragHandlerLambda's offsetState, whose
        // width bounds the position. draggingState becomes its valueState, so the fraction it
        // writes is what SliderReportLambda later passes to onDragStart.
        s0_2.d(
            receiver,
            OffsetIgnoringLambda,
            SliderReportLambda(enabled, readOnly, onDragStart, draggingState),
            EmptyLambda,
            DragHandlerLambda(
                enabled,
                readOnly,
                startOffset,
                steps,
                stepSize,
                trackWidth,
                layoutDirection,
                onValueChange,
                valueState,
                draggingState,
            ),
        )
    }
}
