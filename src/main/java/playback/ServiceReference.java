package playback;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.dorvevia.player.MediaService;

/**
 * Wraps the service and is handed to the sleep timers as their target.
 */
public final class ServiceReference {
    public final MediaService service;

    public ServiceReference(MediaService service) {
        this.service = service;
    }

    /**
     * The notification listener of the playback notification: an ongoing notification (playing)
     * puts the service in the foreground, once.
     */
    public final void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        if (ongoing && !service.isForegroundStarted()) {
            ContextCompat.startForegroundService(service, new Intent(service, MediaService.class));
            service.startForeground(notificationId, notification);
            service.setForegroundStarted(true);
        }
    }

    /**
     * A removed notification (stop, or swiped away) ends the foreground state and the service.
     */
    public final void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.setForegroundStarted(false);
        service.stopSelf();
    }
}
