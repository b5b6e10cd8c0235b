package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import app.graphics.q_2

object CanvasUtil {
  /**
   * One shared instance, created when CanvasUtil is first accessed.
   */
  val canvas: Canvas = Canvas()

  // Returns the Android canvas wrapped by the given canvas.
  fun get(receiver: q_2): Canvas {
    return receiver.nativeCanvas
  }

}
