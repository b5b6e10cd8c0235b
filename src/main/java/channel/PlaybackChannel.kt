package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi

/** The notification channel of the playback notification (MediaService creates it). */
object PlaybackChannel {
    /** Channel id; the downloads use com.dorvevia.notification.DOWNLOADING. */
    const val ID = "com.dorvevia.notification.PLAYBACK"

    /** Low importance: the playback notification makes no sound. */
    @RequiresApi(26)
    @JvmStatic
    fun create(name: String): NotificationChannel =
        NotificationChannel(ID, name, NotificationManager.IMPORTANCE_LOW)
}
