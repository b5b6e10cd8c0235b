package playback;

import com.dorvevia.player.MediaService;

import session.ServiceCallback;

/**
 * Gives session callbacks access to the service. It holds nothing but that reference.
 */
public final class ServiceAccess implements ServiceCallback {
    public final MediaService service;

    public ServiceAccess(MediaService service) {
        this.service = service;
    }
}
