/*
 * Hands a pointer-input receiver to one w3_2.d call. Its callbacks turn a press offset into a step
 * fraction and then pass control to the k_2 object built with onDragStop. Both receive the same
 * valueHolder, so the fraction that OffsetToValueLambda writes is what that shared reference holds
 * afterwards.
 */
package material.slider

import app.input.k_2
import kotlin.jvm.internal.Ref
import n0.f1_2
import androidx.compose.ui.unit.LayoutDirection
import p1.a0_2
import app.ui2.w3_2

class AwaitPressLambda(
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val halfThumbWidth: Float,
    private val steps: Int,
    private val stepSize: StepSpec,
    private val thumbGap: Float,
    private val layoutDirection: LayoutDirection,
    private val onValueChange: (Any?) -> Any?,
    private val valueHolder: Ref.FloatRef,
    private val valueState: f1_2,
    private val onDragStop: (Any?) -> Any?,
) {
    suspend fun invoke(receiver: a0_2) {
        // The constructor arguments go unchanged and in the same order into OffsetToValueLambda.
        w3_2.d(
            receiver,
            null,
            OffsetToValueLambda(
                enabled,
                readOnly,
                halfThumbWidth,
                steps,
                stepSize,
                thumbGap,
                layoutDirection,
                onValueChange,
                valueHolder,
                valueState,
            ),
            k_2(onDragStop, 12, valueHolder),
            3,
        )
    }
}
