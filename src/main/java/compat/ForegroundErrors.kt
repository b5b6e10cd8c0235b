package compat

import android.app.ForegroundServiceStartNotAllowedException
import androidx.annotation.RequiresApi

/**
 * Checks on a failed foreground start that name API 31 classes; callers test the SDK level first,
 * so older devices never load them.
 */
object ForegroundErrors {
    /** True when the system refused to start the foreground service (Android 12 and later). */
    @RequiresApi(31)
    @JvmStatic
    fun isStartNotAllowed(e: Throwable): Boolean = e is ForegroundServiceStartNotAllowedException
}
