/*
 * Detects a pinch for one gesture: after the first down it compares pointer spread between frames,
 * and waits until the accumulated zoom moves the spread past touch slop. From then on it reports
 * each frame's ratio with the previous centroid and consumes moved pointers. It ends when any
 * change is consumed elsewhere or all pointers lift.
 */
package app.flow.collect

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

suspend fun AwaitPointerEventScope.ZoomRatioCoroutine(onZoom: (Offset, Float) -> Unit) {
    var currentZoom = 1f
    var shouldRescaleFrame = false
    val rescaleThreshold = viewConfiguration.touchSlop

    awaitFirstDown(requireUnconsumed = false)

    do {
        val frame = awaitPointerEvent()
        val occupiedPointers = frame.changes.any { it.isConsumed }

        if (!occupiedPointers) {
            val averageDistance1 = frame.calculateCentroidSize(useCurrent = true)
            val averageDistance2 = frame.calculateCentroidSize(useCurrent = false)
            // This is the ratio of current to previous spread; a zero spread, as with a single
            // pointer, yields 1, which avoids dividing by zero.
            val zoom = if (averageDistance1 == 0f || averageDistance2 == 0f) {
                1f
            } else {
                averageDistance1 / averageDistance2
            }

            // Test for threshold rescale
            if (!shouldRescaleFrame) {
                currentZoom *= zoom
                // For example, a 100px spread with currentZoom 1.1 gives 10px of movement, and
                // rescaling starts once that exceeds touchSlop.
                if (abs(1 - currentZoom) * frame.calculateCentroidSize(useCurrent = false) > rescaleThreshold) {
                    shouldRescaleFrame = true
                }
            }

            if (shouldRescaleFrame) {
                val center = frame.calculateCentroid(useCurrent = false)
                if (zoom != 1f) {
                    onZoom.invoke(center, zoom)
                }

                // Consume the pointers that moved.
                frame.changes.forEach {
                    if (it.positionChanged()) {
                        it.consume()
                    }
                }
            }
        }
    } while (!occupiedPointers && frame.changes.any { it.pressed })
}
