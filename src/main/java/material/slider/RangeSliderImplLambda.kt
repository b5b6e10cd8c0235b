/*
 * Re-runs RangeSliderImpl with every value captured at construction, taking only the Composer from
 * its own invocation.
 */
package material.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RangeSliderImplLambda(
    private val value: Float,
    private val modifier: Modifier,
    private val steps: Int,
    private val start: Float,
    private val end: Float,
    private val enabled: Boolean,
    private val stepSize: StepSpec,
    private val readOnly: Boolean,
    private val colors: SliderColors,
    private val onValueChange: (Any?) -> Any?,
    private val onValueChangeFinished: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?): Any {
        val composer = p0 as Composer
        (p1 as Number).toInt()

        // The lowest bit of changed is set before updateChangedFlags. changed1 goes through
        // updateChangedFlags without that bit, and changed2 is passed as captured.
        val flagBits = updateChangedFlags(changed or 1)
        // The captured values go in constructor order, with the composer and the three flag ints
        // appended last.
        RangeSliderImpl(
            value,
            modifier,
            steps,
            start,
            end,
            enabled,
            stepSize,
            readOnly,
            colors,
            onValueChange,
            onValueChangeFinished,
            composer,
            flagBits,
            updateChangedFlags(changed1),
            changed2,
        )

        return Unit
    }
}
