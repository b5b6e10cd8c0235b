/*
 * Connects a media session to a player owned by a LayoutNodeHost, in both directions. Session
 * requests such as play, pause, seek, skip, speed, repeat, shuffle, stop and prepare first pass a
 * numbered command bit to one of the host's static checks, then act on host.player, usually cast
 * to PlayerEngine. Player events reach onEvents, which compares the window index and window count
 * with values cached from earlier calls, then asks the host to refresh its playback state and
 * position. Custom commands go through the host's two handler lists. Custom actions go through its
 * actionHandlers map, where a bookmark action starts a save coroutine.
 */
package session;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.session.x_2;

import playback.PlaybackController;
import playback.PlayList;
import playback.PlayPosition;
import playback.PositionTimeoutCoroutine;
import playback.ServiceAccess;

import com.dorvevia.player.MediaService;

import com.bumptech.glide.e_2;

import app.track2.Track;
import app.track2.TrackId;
import app.track2.TrackWithDownloadableFile;

import app.error4.CurrentPlayer;
import app.player.DeviceInfo;
import app.player.MediaItem;
import app.player.MediaMetadata;
import app.player.PlaybackException;
import app.player.PlaybackParameters;
import app.player.PlayerCommands;
import app.error4.PlayerEngine;
import app.player.PlayerEvents;
import app.player.PlayerListener;
import app.player.PositionInfo;
import app.player.Timeline;
import app.player.Tracks;

import app.player.text.CueGroup;

import app.player.cues.Cues;

import app.player.metadata.Metadata;

import app.player.video.VideoSize;

import app.util.CollectionUtils;

import kotlin.NotImplementedError;

import kotlinx.coroutines.GlobalScope;

import java.util.List;

public final class SessionCallback extends x_2 implements PlayerListener {
    /**
     * Window count of the current timeline, as read at the last event with flag 0, despite the
     * name; it is only compared and updated inside that flag-0 branch.
     */
    public int lastPeriodIndex;
    /**
     * Window index at the end of the previous onEvents call; the flag 11 and flag 0 branches
     * compare against it before it is overwritten.
     */
    public int lastWindowIndex;
    /**
     * Source of the player, seek state, handler lists, action map and search handler; most
     * transport callbacks read host.player with no null check of their own.
     */
    public final LayoutNodeHost host;

    public SessionCallback(LayoutNodeHost host) {
        super();
        this.host = host;
    }

    /**
     * Folds the flags of one event batch into two outcomes: currentPeriodChanged leads to
     * host.updatePlaybackState and trackSelectionChanged to host.updatePosition, each called at
     * most once per batch.
     */
    @Override
    public void onEvents(CurrentPlayer player, PlayerEvents events) {
        boolean trackSelectionChanged = false;
        boolean currentPeriodChanged = false;
        // Flag 11 always asks for a state refresh, but a position refresh and seek-state work
        // happen only if the window index moved since the last call.
        if (events.flags.bits.get(11)) {
            if (this.lastWindowIndex != player.getCurrentWindowIndex()) {
                SeekState seekState = this.host.seekState;
                if (seekState != null) {
                    // While seekState holds a pending window (not -1) and the timeline has no more
                    // than maxWindows windows, the pending window follows the current index,
                    // unless the timeline is empty; otherwise seekState recomputes itself from the
                    // player. With maxWindows 3, for example, 2 windows follow the index, while 4
                    // windows trigger update.
                    if (seekState.pendingWindow != -1 && player.getCurrentTimeline().getWindowCount() <= seekState.maxWindows) {
                        if (!player.getCurrentTimeline().isEmpty()) {
                            seekState.pendingWindow = player.getCurrentWindowIndex();
                        }
                    } else {
                        seekState.update(player);
                    }
                }
                trackSelectionChanged = true;
            }
            currentPeriodChanged = true;
        }
        // Flag 0 always asks for a position refresh; it asks for a state refresh when a seek state
        // exists, or when the window count or index differs from the cached values.
        if (events.flags.bits.get(0)) {
            trackSelectionChanged = true;
            int currentPeriodIndex = player.getCurrentTimeline().getWindowCount();
            int currentWindowIndex = player.getCurrentWindowIndex();
            SeekState seekState2 = this.host.seekState;
            if (seekState2 != null) {
                seekState2.update(player);
                currentPeriodChanged = true;
            } else if (this.lastPeriodIndex != currentPeriodIndex || this.lastWindowIndex != currentWindowIndex) {
                currentPeriodChanged = true;
            }
            this.lastPeriodIndex = currentPeriodIndex;
        }
        // Cached on every call, after both branches above have used the previous value.
        this.lastWindowIndex = player.getCurrentWindowIndex();
        // Any of flags 4, 5, 7, 8 or 12 forces a state refresh on its own.
        if (events.containsAny(4, 5, 7, 8, 12)) {
            currentPeriodChanged = true;
        }
        // Flag 9 makes seekState re-read host.player when both exist, and it always refreshes
        // state; the else keeps updatePlaybackState from running twice in one batch.
        if (events.containsAny(9)) {
            SeekState seekState3 = this.host.seekState;
            if (seekState3 != null && this.host.player != null) {
                seekState3.update(this.host.player);
            }
            this.host.updatePlaybackState();
        } else if (currentPeriodChanged) {
            this.host.updatePlaybackState();
        }
        if (trackSelectionChanged) {
            this.host.updatePosition();
        }
    }

    @Override
    public void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    /**
     * Offers the command to each handler in handlersFirst, then to each in handlersLast, stopping
     * at the first that returns true. With no player, or when no handler claims the command,
     * nothing happens and cb is not called here.
     */
    @Override
    public void onCommand(String command, Bundle extras, ResultReceiver cb) {
        if (this.host.player == null) {
            return;
        }
        for (int i = 0; i < this.host.handlersFirst.size(); i++) {
            if (((CommandHandler) this.host.handlersFirst.get(i)).handle(this.host.player, command, extras, cb)) {
                return;
            }
        }
        for (int i = 0; i < this.host.handlersLast.size(); i++) {
            if (((CommandHandler) this.host.handlersLast.get(i)).handle(this.host.player, command, extras, cb)) {
                return;
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int level, PositionInfo info, PositionInfo positionInfo) {
    }

    @Override
    public void onPlaybackModeChanged(int i) {
    }

    @Override
    public void onTrackSelectionParametersChanged() {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onCueListChanged(List list) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public void onVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onCues(Cues cues) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * Bit 131072 gates preparing from a URI; the work is left to searchHandler.
     */
    @Override
    public void onPrepareFromUri(Uri uri, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 131072L)) {
            this.host.searchHandler.prepareFromUri(uri);
        }
    }

    @Override
    public void onAddQueueItem() {
    }

    @Override
    public void onSetRating() {
    }

    /**
     * Bit 16 gates skipping back; PlayerEngine.seekToPrevious decides the target.
     */
    @Override
    public void onSkipToPrevious() {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAllowed(layoutNodeHost, 16L)) {
            ((PlayerEngine) layoutNodeHost.player).seekToPrevious();
        }
    }

    @Override
    public void onRemoveQueueItem() {
    }

    @Override
    public void onCueGroupChanged(CueGroup cueGroup) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    /**
     * Bit 1024; passes true as the second argument, where onPrepareFromMediaId passes false for
     * the same call.
     */
    @Override
    public void onPlayFromMediaId(String mediaId, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 1024L)) {
            this.host.searchHandler.prepareFromMediaId(mediaId, true);
        }
    }

    /**
     * Bit 256; the position applies within the current window, never moving to another one.
     */
    @Override
    public void onSeekTo(long position) {
        if (LayoutNodeHost.isCommandAvailable(this.host, 256L)) {
            CurrentPlayer currentPlayer = this.host.player;
            ((PlayerEngine) currentPlayer).seekTo(currentPlayer.getCurrentWindowIndex(), position, false);
        }
    }

    /**
     * Bit 4. In state 1 the player is prepared only when there is no searchHandler. In state 4 the
     * current window is sought with the -9223372036854775807 sentinel as its position. Once the
     * bit passes, playWhenReady is set true in every state.
     */
    @Override
    public void onPlay() {
        if (LayoutNodeHost.isCommandAvailable(this.host, 4L)) {
            if (this.host.player.getPlaybackState() == 1) {
                if (this.host.searchHandler == null) {
                    this.host.player.prepare();
                }
            } else if (this.host.player.getPlaybackState() == 4) {
                CurrentPlayer currentPlayer = this.host.player;
                ((PlayerEngine) currentPlayer).seekTo(currentPlayer.getCurrentWindowIndex(), -9223372036854775807L, false);
            }
            ((PlayerEngine) this.host.player).setPlayWhenReady(true);
        }
    }

    /**
     * Bit 8192; same delegation as onPrepareFromUri, under its own bit.
     */
    @Override
    public void onPlayFromUri(Uri uri, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 8192L)) {
            this.host.searchHandler.prepareFromUri(uri);
        }
    }

    /**
     * Bit 2; only clears playWhenReady, with no seek or stop.
     */
    @Override
    public void onPause() {
        if (LayoutNodeHost.isCommandAvailable(this.host, 2L)) {
            ((PlayerEngine) this.host.player).setPlayWhenReady(false);
        }
    }

    /**
     * Hands the intent to the superclass unchanged and returns its answer.
     */
    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        return super.onMediaButtonEvent(mediaButtonEvent);
    }

    /**
     * Bit 2048; when enabled, the call throws NotImplementedError to the session, and with the bit
     * off it does nothing.
     */
    @Override
    public void onPlayFromSearch(String query, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 2048L)) {
            throw new NotImplementedError("An operation is not implemented: Not yet implemented... I need to figure out how/what to do with this. I think this will allow android to search from outside the app for a book");
        }
    }

    /**
     * Bit 65536; same behavior as onPlayFromSearch, under a separate bit.
     */
    @Override
    public void onPrepareFromSearch(String query, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 65536L)) {
            throw new NotImplementedError("An operation is not implemented: Not yet implemented... I need to figure out how/what to do with this. I think this will allow android to search from outside the app for a book");
        }
    }

    /**
     * Bit 32 gates skipping ahead through PlayerEngine.seekToNext.
     */
    @Override
    public void onSkipToNext() {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAllowed(layoutNodeHost, 32L)) {
            ((PlayerEngine) layoutNodeHost.player).seekToNext();
        }
    }

    @Override
    public void onPrepare() {
        if (LayoutNodeHost.isCommandEnabled(this.host, 16384L)) {
            // A plain prepare needs no work from the preparer
        }
    }

    /**
     * Bit 32768; asks searchHandler to prepare the media id with false, the argument
     * onPlayFromMediaId sets to true.
     */
    @Override
    public void onPrepareFromMediaId(String mediaId, Bundle extras) {
        if (LayoutNodeHost.isCommandEnabled(this.host, 32768L)) {
            this.host.searchHandler.prepareFromMediaId(mediaId, false);
        }
    }

    /**
     * Bit 4096; the queue id is taken as a window index of the current timeline.
     */
    @Override
    public void onSkipToQueueItem(long id) {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAllowed(layoutNodeHost, 4096L)) {
            CurrentPlayer currentPlayer = layoutNodeHost.player;
            Timeline timeline = currentPlayer.getCurrentTimeline();
            if (!timeline.isEmpty() && !currentPlayer.isPlayingAd()) {
                // The long is narrowed to int first, so ids beyond int range wrap: 4294967297
                // becomes 1. Out-of-range results, such as 5 with 5 windows or any negative value,
                // are ignored. An empty timeline or a playing ad also blocks the seek.
                int windowIndex = (int) id;
                if (windowIndex >= 0 && windowIndex < timeline.getWindowCount()) {
                    ((PlayerEngine) currentPlayer).seekTo(windowIndex, -9223372036854775807L, false);
                }
            }
        }
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * Bit 1; stops the player, then releases it only when releaseOnStop is set, so release always
     * follows stop.
     */
    @Override
    public void onStop() {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 1L)) {
            layoutNodeHost.player.stop();
            if (layoutNodeHost.releaseOnStop) {
                ((PlayerEngine) layoutNodeHost.player).release();
            }
        }
    }

    /**
     * Ignores the action when there is no player or no handler registered under its name. Every
     * registered handler is cast to ServiceAccess, so a handler of another type throws
     * ClassCastException here, even for actions other than the bookmark.
     */
    @Override
    public void onCustomAction(String action) {
        if (this.host.player == null || !this.host.actionHandlers.containsKey(action)) {
            return;
        }
        ActionHandler actionHandler = (ActionHandler) this.host.actionHandlers.get(action);
        ServiceAccess serviceAccess = (ServiceAccess) actionHandler;
        if ("com.dorvevia.SAVE_BOOKMARK".equals(action)) {
            // Saves a bookmark for the track at the current play position
            MediaService service = serviceAccess.service;
            PlaybackController controller = service.getPlaybackController();
            PlayPosition position = service.getPlayPosition(false);
            PlayList playList = (PlayList) controller.bookState.flow.getValue();
            List tracks;
            TrackWithDownloadableFile currentTrack;
            // A missing playlist, a missing track list or a null getOrNull result leaves
            // currentTrack null, and then no coroutine is started.
            if (playList != null && (tracks = playList.tracks) != null) {
                currentTrack = (TrackWithDownloadableFile) CollectionUtils.getOrNull(position.trackIndex, tracks);
            } else {
                currentTrack = null;
            }
            Track track;
            TrackId trackId;
            if (currentTrack != null && (track = currentTrack.track) != null) {
                trackId = track.id;
            } else {
                trackId = null;
            }
            if (trackId != null) {
                // The coroutine gets the controller, track id and position, and is passed to
                // e_2.P0 together with GlobalScope.INSTANCE.
                e_2.P0(GlobalScope.INSTANCE, null, null, new PositionTimeoutCoroutine(controller, trackId, position, null), 3);
            }
        }
        // Runs for every handled action, bookmark or not, after any coroutine has been handed off.
        this.host.updatePlaybackState();
    }

    /**
     * Bit 64; moves forward by the engine's seek-forward increment, clamped to the duration when
     * it is known and never below 0.
     */
    @Override
    public void onFastForward() {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 64L)) {
            PlayerEngine engine = (PlayerEngine) layoutNodeHost.player;
            long offset = engine.getSeekForwardIncrement();
            // Example: position 50000 plus increment 15000 gives 65000, so with duration 60000 the
            // seek goes to 60000; with an unknown duration it goes to 65000.
            long target = engine.getCurrentPosition() + offset;
            long duration = engine.getDuration();
            // -9223372036854775807 marks an unknown duration
            long newPosition = Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
            engine.seekTo(engine.getCurrentWindowIndex(), newPosition, false);
        }
    }

    /**
     * Bit 8; the same clamp as onFastForward, using the seek-back increment negated.
     */
    @Override
    public void onRewind() {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 8L)) {
            PlayerEngine engine = (PlayerEngine) layoutNodeHost.player;
            long offset = -engine.getSeekBackIncrement();
            // Example: position 4000 minus increment 10000 gives -6000, which the max lifts to 0,
            // the start of the current window.
            long target = engine.getCurrentPosition() + offset;
            long duration = engine.getDuration();
            // -9223372036854775807 marks an unknown duration
            long newPosition = Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
            engine.seekTo(engine.getCurrentWindowIndex(), newPosition, false);
        }
    }

    @Override
    public void onSetCaptioningEnabled() {
    }

    @Override
    public void onMoveQueueItem() {
    }

    /**
     * Bit 4194304; only speeds above zero are applied, so 0, negatives and NaN are dropped, and
     * the current pitch is carried over unchanged.
     */
    @Override
    public void onSetPlaybackSpeed(float speed) {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 4194304L) && speed > 0.0f) {
            CurrentPlayer currentPlayer = layoutNodeHost.player;
            PlaybackParameters parameters = currentPlayer.getPlaybackParameters();
            currentPlayer.setPlaybackParameters(new PlaybackParameters(speed, parameters.pitch));
        }
    }

    @Override
    public void onSetRepeatMode(int repeatMode) {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 262144L)) {
            CurrentPlayer currentPlayer = layoutNodeHost.player;
            // Maps the session's repeat mode: 1 stays 1, 2 and 3 both become 2, and 0 or any other
            // value becomes 0.
            currentPlayer.setRepeatMode(repeatMode != 1 ? (repeatMode == 2 || repeatMode == 3) ? 2 : 0 : 1);
        }
    }

    @Override
    public void onSetShuffleMode(int shuffleMode) {
        LayoutNodeHost layoutNodeHost = this.host;
        if (LayoutNodeHost.isCommandAvailable(layoutNodeHost, 2097152L)) {
            // Bit 2097152; modes 1 and 2 turn shuffle on, and every other value turns it off.
            layoutNodeHost.player.setShuffleModeEnabled(shuffleMode == 1 || shuffleMode == 2);
        }
    }

    @Override
    public void onClearQueue() {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }
}
