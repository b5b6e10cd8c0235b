package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasUtil {
  /**
   * One shared instance, created when CanvasUtil is first accessed.
   */
  val canvas: Canvas = Canvas()

  // Returns the Android canvas wrapped by the given canvas.
  fun get(receiver: androidx.compose.ui.graphics.Canvas): Canvas {
    return receiver.nativeCanvas
  }

}
