/*
 * Static helpers: one builds a notification channel with a fixed id, the given name and low
 * importance. The other turns on unbuffered-I/O detection in a StrictMode thread-policy builder.
 */
package app.download2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public abstract class DownloadNotifications {

    public static NotificationChannel createDownloadingChannel(String name) {
        // Low importance shows the notification without making a sound.
        return new NotificationChannel("com.dorvevia.notification.DOWNLOADING", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void noop() {}

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
