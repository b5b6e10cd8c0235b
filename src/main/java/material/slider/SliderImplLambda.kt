/*
 * Re-runs SliderImpl with every captured value, including both interaction objects and both
 * callbacks, using the Composer it is invoked with. It has the same shape as
 * RangeSliderImplLambda, with startInteraction and endInteraction placed after colors.
 */
package material.slider

import i1.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SliderImplLambda(
    private val value: Float,
    private val modifier: Modifier,
    private val steps: Int,
    private val start: Float,
    private val end: Float,
    private val enabled: Boolean,
    private val stepSize: StepSpec,
    private val readOnly: Boolean,
    private val colors: SliderColors,
    private val startInteraction: a_2,
    private val endInteraction: a_2,
    private val onValueChange: (Any?) -> Any?,
    private val onValueChangeFinished: (Any?) -> Any?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
) : (Any?, Any?) -> Any {

    override fun invoke(p0: Any?, p1: Any?): Any {
        val composer = p0 as Composer
        (p1 as Number).toInt()

        // The first flag word gets its lowest bit set before updateChangedFlags. The second goes
        // through updateChangedFlags unchanged, and changed2 goes in as captured.
        val flagBits = updateChangedFlags(changed or 1)
        SliderImpl(
            value,
            modifier,
            steps,
            start,
            end,
            enabled,
            stepSize,
            readOnly,
            colors,
            startInteraction,
            endInteraction,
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
