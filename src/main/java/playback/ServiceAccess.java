/*
 * Gives the media session one custom action, saving a bookmark, and carries it out. On that action
 * it captures the service's current play state and finds the track at that index in the service's
 * playlist. It then launches a coroutine that runs positionTimeout with the player data source,
 * the track id and the captured position.
 */
package playback;

import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;

import app.track2.TrackId;
import app.track2.TrackWithDownloadableFile;

import com.dorvevia.player.MediaService;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ServiceAccess implements MediaSessionConnector.CustomActionProvider {
    public final MediaService service;

    public ServiceAccess(MediaService service) {
        this.service = service;
    }

    /**
     * The session's one custom action: save a bookmark (the player screen sends it).
     */
    @Override
    public final PlaybackStateCompat.CustomAction getCustomAction(Player player) {
        return new PlaybackStateCompat.CustomAction.Builder("com.dorvevia.SAVE_BOOKMARK", "Bookmark",
                android.R.drawable.ic_menu_save).build();
    }

    /**
     * Saves a bookmark for the track at the current play position. With no playlist, no track at
     * the position's index, or no track id, nothing is saved.
     */
    @Override
    public final void onCustomAction(Player player, String action, Bundle extras) {
        // Any other action name is ignored.
        if (!"com.dorvevia.SAVE_BOOKMARK".equals(action)) {
            return;
        }
        // The position is captured here, before the launch, so the coroutine works with the state
        // at the moment of the action.
        PlayPosition position = service.capturePlayState(false);
        PlayList playList = service.playbackState;
        TrackWithDownloadableFile currentTrack = playList != null
                ? (TrackWithDownloadableFile) CollectionsKt.getOrNull(playList.tracks, position.trackIndex) : null;
        TrackId trackId = currentTrack != null ? currentTrack.track.trackId : null;
        if (trackId != null) {
            PlaybackController controller = service.getPlayerDataSource();
            // GlobalScope ties the coroutine to no service lifecycle, so it keeps running after
            // the service stops.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> PositionTimeoutCoroutineKt.positionTimeout(scope, controller, trackId, position, continuation));
        }
    }
}
