package graphics

import android.graphics.Paint

// Bound reference to a Paint's stroke cap
class PaintStrokeCapProperty protected constructor() {
    protected val receiver: Any? = null

    /**
     * The receiver must be a Paint; anything else makes the cast throw.
     */
    fun get(): Any = (receiver as Paint).strokeCap
}
