/*
 * Holds the system NotificationManager and an AtomicInteger id counter that starts at -1.
 */
package app.download2

import android.app.NotificationManager
import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

class NotificationHolder(val context : Context) {
    val notificationManager = context.getSystemService("notification") as NotificationManager
    val notificationIds = AtomicInteger(-1)
}
