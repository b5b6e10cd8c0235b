/*
 * Sets up the foreground notification for a download. It reads the book title from the worker's
 * task input and registers the downloading channel on Android O and newer. It then takes the next
 * notification id and puts the worker in the foreground through a ForegroundNotifier built with
 * createForegroundInfo(0).
 */
package app.download2

import android.os.Build
import com.dorvevia.infrastructure.rest.file.AndroidPersistentDownloadClientWorker
import com.dorvevia.unlimited.R
import kotlinx.coroutines.CoroutineScope

class DownloadNotificationJob(
    private val worker: AndroidPersistentDownloadClientWorker,
) {
    suspend operator fun invoke(scope: CoroutineScope): ForegroundNotifier {
        // Any failure reading the input, or a null request or name, falls back to "unknown".
        val bookTitle = runCatching { worker.readTaskInput().request?.userFacingName }.getOrNull() ?: "unknown"
        val notificationManager = worker.downloadWorkerNotificationManager
        val context = notificationManager.context
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DownloadNotifications.noop()
            val channel = DownloadNotifications.createDownloadingChannel(
                context.getString(R.string.notification_downloading_channel_name)
            )
            channel.description = context.getString(R.string.notification_downloading_channel_description)
            notificationManager.notificationManager.createNotificationChannel(channel)
        }
        val id = notificationManager.notificationIds.incrementAndGet()
        val notifier = ForegroundNotifier(id, bookTitle, worker, context)
        notifier.setForeground(notifier.createForegroundInfo(0))
        return notifier
    }
}
