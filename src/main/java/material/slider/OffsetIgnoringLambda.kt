/*
 * Callback that casts its argument to Offset and then returns Unit.
 */
package material.slider

import androidx.compose.ui.geometry.Offset

object OffsetIgnoringLambda : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        p0 as Offset
        return Unit
    }
}
