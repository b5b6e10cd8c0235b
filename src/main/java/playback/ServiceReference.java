package playback;

import com.dorvevia.player.MediaService;

/**
 * Wraps the service and is handed to the sleep timers as their target.
 */
public final class ServiceReference {
    public final MediaService service;

    public ServiceReference(MediaService service) {
        this.service = service;
    }
}
