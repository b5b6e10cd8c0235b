/*
 * Builds an ongoing progress notification titled with the file name and hands it to the worker as
 * foreground info. createForegroundInfo takes a percent value, and its result goes to
 * setForeground, which forwards it to the CoroutineWorker.
 */
package app.download2

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker
import com.dorvevia.unlimited.R
import compat.ForegroundErrors

class ForegroundNotifier(val notificationId : Int, val fileName : String, worker : AndroidPersistentDownloadClientWorker, val context : Context) {
    val worker: CoroutineWorker = worker

    fun createForegroundInfo(progress : Int) : ForegroundInfo {
        // The title is formatted with the file name as its only argument and reused as the ticker.
        val title = context.getString(R.string.notification_downloading_title, *arrayOf<Any>(fileName))
        val builder = NotificationCompat.Builder(context, "com.dorvevia.notification.DOWNLOADING")
        builder.setSmallIcon(2131231217)
        builder.setContentTitle(title)
        builder.setTicker(title)
        builder.setContentIntent(null)
        builder.setOngoing(true)
        builder.setShowWhen(true)
        // On API 31 and later this asks the system to show the notification immediately rather
        // than deferring it.
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        // Determinate bar with a maximum of 100, so a progress of 40 shows as 40 percent.
        builder.setProgress(100, progress, false)
        val notification = builder.build()
        // API 29 and later pass 1 (data sync) as the service type; older versions pass 0.
        if (Build.VERSION.SDK_INT >= 29) {
            return ForegroundInfo(
                notificationId,
                notification,
                1
            )
        }
        return ForegroundInfo(notificationId, notification, 0)
    }

    suspend fun setForeground(info : ForegroundInfo) {
        try {
            worker.setForeground(info)
        } catch (e: Throwable) {
            // on Android 12 and later a refused foreground start is ignored
            if (Build.VERSION.SDK_INT < 31 || !ForegroundErrors.isStartNotAllowed(e)) {
                throw e
            }
        }
    }
}
