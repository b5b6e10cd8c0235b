/*
 * Loops forever over pointer events, reporting the first pointer's position on each press and null
 * on each release; other event types, such as moves, trigger no callback.
 */
package app.flow.collect

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.geometry.Offset
import model.Timestamp

suspend fun AwaitPointerEventScope.TimestampCollector(callback: (Timestamp?) -> Unit) {
    while (true) {
        val frame = awaitPointerEvent()
        when (frame.type) {
            PointerEventType.Press -> { // Pressed
                // first() requires every Press frame to carry at least one change, or it throws
                // NoSuchElementException.
                val position = frame.changes.first().position
                val offset = Offset(position.x, position.y)
                callback.invoke(offset)
            }
            PointerEventType.Release -> { // Released
                callback.invoke(null)
            }
        }
    }
}
