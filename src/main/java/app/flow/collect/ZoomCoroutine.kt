/*
 * Restarts the pinch detector for every gesture, routing its output through a ZoomCallback built
 * from both callbacks.
 */
package app.flow.collect

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import model.Timestamp

suspend fun PointerInputScope.ZoomCoroutine(callback: (Timestamp?) -> Unit, onZoom: (Offset, Float) -> Unit) {
    val zoomCallback = ZoomCallback(callback, onZoom)
    awaitEachGesture {
        ZoomRatioCoroutine(zoomCallback)
    }
}
