package app.download2

import android.content.Context
import android.os.Build
import androidx.work.CoroutineWorker
import b3.r_2
import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker
import com.dorvevia.unlimited.R
import compat.ForegroundErrors

class ForegroundNotifier(val notificationId : Int, val fileName : String, worker : AndroidPersistentDownloadClientWorker, val context : Context) {
    val worker: CoroutineWorker = worker

    /**
     * Builds foreground info for the given progress, always using this notifier's notificationId.
     */
    fun createForegroundInfo(progress : Int) : i5.k_2 {
        val title = context.getString(R.string.notification_downloading_title, *arrayOf<Any>(fileName))
        val builder = r_2(context, "com.example.notification.DOWNLOADING")
        builder.B.icon = 2131231217
        builder.e = r_2.c(title)
        builder.B.tickerText = r_2.c(title)
        builder.g = null
        builder.d(2, true)
        builder.j = true
        // Applied only on API 31 and later.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.z = 1
        }
        builder.n = 100
        builder.o = progress
        builder.p = false
        val notification = builder.a()
        // API 29 and later pass 1 as the second argument; older versions pass 0.
        if (Build.VERSION.SDK_INT >= 29) {
            return i5.k_2(
                notificationId,
                1,
                notification
            )
        }
        return i5.k_2(notificationId, 0, notification)
    }

    suspend fun setForeground(info : i5.k_2) {
        try {
            // Errors below API 31, and any other error, are rethrown to the caller.
            worker.g(info)
        } catch (e: Throwable) {
            // on Android 12 and later a refused foreground start is ignored
            if (Build.VERSION.SDK_INT < 31 || !ForegroundErrors.isStartNotAllowed(e)) {
                throw e
            }
        }
    }
}
