/*
 * Each call returns a new Handler bound to the main Looper.
 */
package app.ui.handler

import android.os.Handler
import android.os.Looper

object MainLooperHandlerFactory : () -> Any {
    override fun invoke(): Any {
        return Handler(Looper.getMainLooper())
    }
}
