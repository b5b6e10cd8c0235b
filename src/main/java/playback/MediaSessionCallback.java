package playback;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

import app.work.db.SessionController;

public final class MediaSessionCallback extends android.support.v4.media.c_2 {
    public final Context context;
    public final ContextHolder owner;

    public MediaSessionCallback(ContextHolder contextHolder, Context context) {
        this.owner = contextHolder;
        this.context = context;
    }

    @Override
    public final void a() {
        android.support.v4.media.e_2 mediaBrowser = this.owner.sessionHolder.a;
        // The session token is wrapped and cached in h once. A null token leaves h null and is
        // retried on the next connect.
        if (mediaBrowser.h == null) {
            MediaSession.Token sessionToken = mediaBrowser.b.getSessionToken();
            mediaBrowser.h = sessionToken != null ? new MediaSessionCompat.Token(sessionToken, null) : null;
        }
        MediaSessionCompat.Token mediaSessionCompatToken = mediaBrowser.h;
        Context applicationContext = this.context;
        SessionController mediaController = new SessionController(applicationContext, mediaSessionCompatToken);
        mediaController.registerCallback(new androidx.mediarouter.app.q_2(2, owner));
        // controller is assigned before connected turns true, so observers of connected find it
        // already set.
        this.owner.controller = mediaController;
        this.owner.connected.e(Boolean.TRUE);
    }

    @Override
    public final void b() {
        // A failed connection or a suspended one both publish false.
        this.owner.connected.e(Boolean.FALSE);
    }

    @Override
    public final void c() {
        this.owner.connected.e(Boolean.FALSE);
    }
}
