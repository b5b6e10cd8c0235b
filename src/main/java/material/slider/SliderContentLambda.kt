/*
 * Re-runs Slider with the value, step count, pixel bounds, colors and the two interaction objects
 * captured at construction, taking only the Composer from its invocation.
 */
package material.slider

import i1.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SliderContentLambda(
    private val value: Float,
    private val steps: Int,
    private val minPx: Float,
    private val maxPx: Float,
    private val enabled: Boolean,
    private val colors: SliderColors,
    private val startInteraction: a_2,
    private val endInteraction: a_2,
    private val changed: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p0: Any?, p1: Any?): Any {
        val composer = p0 as Composer
        (p1 as Number).toInt()
        // Only the lowest bit of changed is forced on before it passes through updateChangedFlags.
        val flagBits = updateChangedFlags(changed or 1)
        Slider(value, steps, minPx, maxPx, enabled, colors, startInteraction, endInteraction, composer, flagBits)
        return Unit
    }
}
