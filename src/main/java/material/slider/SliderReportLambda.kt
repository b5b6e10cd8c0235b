/*
 * Callback that reads valueState as a Float and passes it to onChange, but only when enabled and
 * pressed are both false.
 */
package material.slider

import n0.f1_2

class SliderReportLambda(
    private val enabled: Boolean,
    private val pressed: Boolean,
    private val onChange: (Any?) -> Any?,
    private val valueState: f1_2,
) : () -> Any? {
    override fun invoke(): Any? {
        if (!enabled && !pressed) {
            onChange((valueState.value as Number).toFloat())
        }
        return Unit
    }
}
