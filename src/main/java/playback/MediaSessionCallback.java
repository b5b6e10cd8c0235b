/*
 * Connects a ContextHolder to a media session. On connect it builds a MediaControllerCompat from
 * the browser's session token, registers the holder's controllerCallback, stores the controller on
 * the holder and posts TRUE to isConnected. Failure or suspension posts FALSE.
 */
package playback;

import android.content.Context;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaSessionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final Context context;
    public final ContextHolder owner;

    public MediaSessionCallback(ContextHolder contextHolder, Context context) {
        this.owner = contextHolder;
        this.context = context;
    }

    @Override
    public final void onConnected() {
        MediaBrowserCompat mediaBrowser = this.owner.sessionHolder;
        MediaSessionCompat.Token mediaSessionCompatToken = mediaBrowser.getSessionToken();
        Context applicationContext = this.context;
        MediaControllerCompat mediaController = new MediaControllerCompat(applicationContext, mediaSessionCompatToken);
        mediaController.registerCallback(owner.controllerCallback);
        // The controller is stored before TRUE is posted, so observers reacting to the connection
        // find it already set.
        this.owner.mediaController = mediaController;
        this.owner.isConnected.postValue(Boolean.TRUE);
    }

    @Override
    public final void onConnectionFailed() {
        this.owner.isConnected.postValue(Boolean.FALSE);
    }

    @Override
    public final void onConnectionSuspended() {
        this.owner.isConnected.postValue(Boolean.FALSE);
    }
}
