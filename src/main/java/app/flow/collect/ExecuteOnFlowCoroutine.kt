/*
 * Runs the press/release collector inside one pointer-event scope and forwards each result to
 * callback.
 */
package app.flow.collect

import androidx.compose.ui.input.pointer.PointerInputScope
import model.Timestamp

suspend fun PointerInputScope.ExecuteOnFlowCoroutine(callback: (Timestamp?) -> Unit) {
    awaitPointerEventScope {
        TimestampCollector(callback)
    }
}
