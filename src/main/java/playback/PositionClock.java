/*
 * Position tracker backed by the service's current player. getPosition gives the wall-clock time
 * left in the current item at the current speed, pause clears play-when-ready, and start and stop
 * do nothing.
 */
package playback;

import com.dorvevia.player.MediaService;
import com.google.android.exoplayer2.Player;

public final class PositionClock implements PositionTracker {
    public final ServiceReference host;

    public PositionClock(ServiceReference serviceReference) {
        this.host = serviceReference;
    }

    @Override
    public final void start() {
    }

    @Override
    public final Long getPosition() {
        // Every player read needs currentPlayer to be non-null; a null player ends in mm.h_2.r1
        // and throw null.
        ServiceReference host = this.host;
        Player player = host.service.currentPlayer;
        if (player != null) {
            float currentSpeed = player.getPlaybackParameters().speed;
            MediaService service = host.service;
            float speed;
            // A zero speed is treated as 1 so the scaling below stays finite.
            if (currentSpeed == 0.0f) {
                speed = 1.0f;
            } else {
                Player player2 = service.currentPlayer;
                if (player2 != null) {
                    speed = player2.getPlaybackParameters().speed;
                } else {
                    mm.h_2.r1("currentPlayer");
                    throw null;
                }
            }
            Player player3 = service.currentPlayer;
            if (player3 != null) {
                long totalElapsedPlaybackTime = player3.getDuration();
                Player player4 = service.currentPlayer;
                if (player4 != null) {
                    // The remaining media time is scaled by 1/speed. For example, duration 300000,
                    // position 120000 and speed 1.5 give 180000 * 0.6666667, truncated to 120000
                    // ms.
                    return (long) ((totalElapsedPlaybackTime - player4.getCurrentPosition()) * (1 / speed));
                }
                mm.h_2.r1("currentPlayer");
                throw null;
            }
            mm.h_2.r1("currentPlayer");
            throw null;
        }
        mm.h_2.r1("currentPlayer");
        throw null;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void pause() {
        Player player = this.host.service.currentPlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
        } else {
            mm.h_2.r1("currentPlayer");
            throw null;
        }
    }
}
