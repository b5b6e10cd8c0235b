/*
 * Hands d four gesture handlers that all share one callback, passing their order and integer
 * arguments through unchanged.
 */
package app.flow.collect

import androidx.compose.ui.input.pointer.PointerInputScope
import com.dorvevia.ui.screens.book.review.ReviewAction
import handlers.DragHandler
import model.Timestamp
import app.ui2.d

suspend fun PointerInputScope.ReviewActionCoroutine(callback: (Timestamp?) -> Unit) {
    d(
        ReviewAction(callback, 2),
        ReviewHandler(callback, 0),
        ReviewHandler(callback, 1),
        DragHandler(5, callback)
    )
}
