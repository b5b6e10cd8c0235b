/*
 * Answers media-session requests for the playback service. Custom string commands stop the
 * foreground state, start, stop or query a sleep timer, and report the play speed. Prepare and
 * play requests arrive by media id or by URI and are turned into a PlayRequest handed to the
 * service's player data source. The sleep timer lives in service.playbackMonitor, which
 * PlayerEventListener also pauses and clears on some position jumps; the commands here read,
 * replace and stop it. When a ResultReceiver is given, replies go back to it as a Bundle.
 */
package playback;

import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.PlaybackStateCompat;

import app.book.BookProductId;
import kotlinx.coroutines.CoroutineScope;
import com.dorvevia.player.MediaService;
import app.track2.TrackId;
import results.CoroutineResults;
import app.logging.Logger2;
import app.logging.MutableLogConfig;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import runtime.KotlinArrays;

public final class CustomCommandHandler implements MediaSessionConnector.PlaybackPreparer {
    public final MediaService service;

    public CustomCommandHandler(MediaService service) {
        this.service = service;
    }

    /*
     * Every command is reported as handled, whether it was recognised or not.
     */
    @Override
    public final boolean onCommand(Player player, String command,
                                         Bundle extras, ResultReceiver cb) {
        KotlinArrays.checkNotNullParameter(player, "player");
        KotlinArrays.checkNotNullParameter(command, "command");

        switch (command) {
            case "com.dorvevia.player.STOP_PLAYER_SERVICE": {
                // Passing false leaves the notification in place while the service leaves the
                // foreground.
                service.stopForeground(false);
                break;
            }
            case "com.dorvevia.player.START_SLEEP_TIMER": {
                // The running timer is stopped and cleared before a new one is built, so the old
                // timer does not keep running beside the new one.
                PositionTracker previousTimer = service.playbackMonitor;
                if (previousTimer != null) {
                    previousTimer.stop();
                }
                service.playbackMonitor = null;

                // check if an extra was passed into the bundle
                MediaService mediaService = service;
                ServiceReference sleepTarget = mediaService.sessionCallback;
                PositionTracker playbackMonitorLocal;
                // A true end-of-track flag picks the position-based PositionClock. Otherwise a
                // PlaybackTimer runs for SLEEP_TIME_DURATION_MS, which is 0 when the key is
                // missing or extras is null.
                if (extras != null && extras.getBoolean("com.dorvevia.IS_END_OF_TRACK_SLEEP_TIMER") == true) {
                    KotlinArrays.checkNotNullParameter(sleepTarget, "player");
                    playbackMonitorLocal = new PositionClock(sleepTarget);
                } else {
                    long timeMs = extras != null ? extras.getLong("com.dorvevia.SLEEP_TIME_DURATION_MS") : 0L;
                    // Each duration timer gets a fresh coroutine scope of its own.
                    CoroutineScope scope = CoroutineResults.newScope();
                    KotlinArrays.checkNotNullParameter(sleepTarget, "player");
                    playbackMonitorLocal = new PlaybackTimer(scope, sleepTarget, timeMs);
                }
                // The service keeps the new timer so later STOP and TIME_REMAINING commands reach
                // it.
                mediaService.playbackMonitor = playbackMonitorLocal;

                playbackMonitorLocal.start();

                break;
            }
            case "com.dorvevia.player.STOP_SLEEP_TIMER": {
                // The monitor is stopped but left in playbackMonitor, so a later time-remaining
                // query still asks it for its position.
                PositionTracker sleepTimer = service.playbackMonitor;
                if (sleepTimer != null) {
                    sleepTimer.stop();
                }

                break;
            }
            case "com.dorvevia.player.SLEEP_TIMER_TIME_REMAINING": {
                Bundle timeRemaining = new Bundle();
                PositionTracker sleepTimer = service.playbackMonitor;
                Long remaining;
                long maxSleepTimerDuration;
                // A missing timer and a null position both report -1. For example, with no timer
                // set the bundle holds -1 and the end-of-track flag false.
                if (sleepTimer != null && (remaining = sleepTimer.getPosition()) != null) {
                    maxSleepTimerDuration = remaining;
                } else {
                    maxSleepTimerDuration = -1L;
                }

                timeRemaining.putLong("com.dorvevia.SLEEP_TIME_DURATION_MS", maxSleepTimerDuration);
                timeRemaining.putBoolean("com.dorvevia.IS_END_OF_TRACK_SLEEP_TIMER", service.playbackMonitor instanceof PositionClock);

                // Without a ResultReceiver the bundle is built and then dropped.
                if (cb != null) {
                    cb.send(421075266, timeRemaining);
                }

                break;
            }
            case "com.dorvevia.player.GET_PLAY_SPEED": {
                Bundle speed = new Bundle();
                Player activePlayer = service.currentPlayer;
                // An unset currentPlayer ends the command with an exception instead of a reply.
                if (activePlayer == null) {
                    KotlinArrays.throwUninitialized("currentPlayer");
                    throw null;
                }
                speed.putFloat("com.dorvevia.player.CURRENT_PLAY_SPEED", activePlayer.getPlaybackParameters().speed);

                if (cb != null) {
                    cb.send(320149826, speed);
                }
                break;
            }
            default:
                break;
        }

        return true;
    }

    public final void prepareFromMediaId(String mediaId, boolean playWhenReady) {
        KotlinArrays.checkNotNullParameter(mediaId, "mediaId");
        Logger2 logger = Logger2.global;

        logger.getClass();

        // Logs only when the global config's level is 4 or lower; the cast requires that config to
        // be a MutableLogConfig.
        if (Integer.compare(((MutableLogConfig) logger.config).level, 4) <= 0) {
            logger.log(4, "onPrepareFromMediaId", "mediaId:" + mediaId + " playWhenReady: " + playWhenReady, null);
        }

        // Only the media id is set; track id, position and track index are left null.
        PlayRequest playRequest = new PlayRequest(mediaId, (TrackId) null, (Long) null, (Integer) null, false, 30);
        service.getPlayerDataSource().applyRequest(playRequest);
    }

    public final void playFromUri(Uri uri) {
        KotlinArrays.checkNotNullParameter(uri, "uri");

        // The scheme comparison is exact, so a scheme in any other letter case is rejected with
        // IllegalArgumentException.
        if (!KotlinArrays.areEqual(uri.getScheme(), "BSA")) {
            throw new IllegalArgumentException(
                    ("wrong URI scheme. Expects BSA and got " + uri.getScheme())
            );
        }
        // The host, not the path, has to be play-audio; a mismatch raises IllegalStateException.
        if (!KotlinArrays.areEqual(uri.getHost(), "play-audio")) {
            throw new IllegalStateException(
                    ("path must be \"play-audio\" but got " + uri.getPath())
            );
        }

        String bookSKU = uri.getQueryParameter("sku");
        String trackSystemName = uri.getQueryParameter("trackSystemName");
        String playPosition = uri.getQueryParameter("playPosition");
        // Numeric parameters are optional, but a present non-numeric value throws
        // NumberFormatException from parseLong or parseInt.
        Long playPositionInt = playPosition != null ? Long.parseLong(playPosition) : null;
        String trackIndex = uri.getQueryParameter("trackIndex");
        Integer trackIndexInt = trackIndex != null ? Integer.parseInt(trackIndex) : null;
        // A missing value, or anything other than true in any letter case, gives false.
        boolean playWhenReady = Boolean.parseBoolean(uri.getQueryParameter("playWhenReady"));
        TrackId trackId = null;
        if (bookSKU != null && trackSystemName != null) {
            trackId = new TrackId(new BookProductId(bookSKU), trackSystemName);
        }

        PlayRequest playRequest = new PlayRequest(bookSKU, trackId, playPositionInt, trackIndexInt, playWhenReady);
        service.getPlayerDataSource().applyRequest(playRequest);
    }

    /**
     * Books are prepared by media id (browse items, the book's sku) and by BSA://play-audio URI.
     */
    @Override
    public final long getSupportedPrepareActions() {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PREPARE_FROM_URI | PlaybackStateCompat.ACTION_PLAY_FROM_URI;
    }

    /**
     * Keeps the current book and position; only playWhenReady changes.
     */
    @Override
    public final void onPrepare(boolean playWhenReady) {
        service.getPlayerDataSource().applyRequest(new PlayRequest(null, null, null, null, playWhenReady));
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, boolean playWhenReady, Bundle extras) {
        // The extras bundle is not used.
        prepareFromMediaId(mediaId, playWhenReady);
    }

    /**
     * Not among getSupportedPrepareActions, so the connector never calls it.
     */
    @Override
    public final void onPrepareFromSearch(String query, boolean playWhenReady, Bundle extras) {
        throw new UnsupportedOperationException("prepare from search is not supported");
    }

    @Override
    public final void onPrepareFromUri(Uri uri, boolean playWhenReady, Bundle extras) {
        // Neither playWhenReady nor extras is passed on; the URI's own playWhenReady query
        // parameter decides.
        playFromUri(uri);
    }
}
