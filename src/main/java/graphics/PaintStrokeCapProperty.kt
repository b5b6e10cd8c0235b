package graphics

import android.graphics.Paint

// Bound reference to a Paint's stroke cap
class PaintStrokeCapProperty(private val receiver: Any?) {

    /**
     * The receiver must be a Paint; anything else makes the cast throw.
     */
    fun get(): Any = (receiver as Paint).strokeCap
}
