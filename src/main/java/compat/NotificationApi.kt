package compat

import android.os.Build

/** Guards the notification-channel calls, which exist from API 26 on. */
object NotificationApi {
    @JvmStatic
    fun check() {
        check(Build.VERSION.SDK_INT >= 26) { "Notification channels need API 26, running ${Build.VERSION.SDK_INT}" }
    }
}
