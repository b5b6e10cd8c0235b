/*
 * One player listener class serving two roles, chosen by kind and applied to the untyped target.
 * With kind 0 it copies each isPlaying change into a PlayerHolder's isPlaying value. With any
 * other kind it watches event batches and asks a MediaNotificationManager's handler to refresh
 * once. Every other callback is left empty, so the two roles share no state beyond kind and
 * target.
 */
package playback;

import android.os.Handler;

import notification.MediaNotificationManager;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class SwitchingPlayerListener implements Listener {

    // 0: target is a PlayerHolder; any other value: target is a NotificationController.
    public int kind;
    /**
     * Cast to PlayerHolder or MediaNotificationManager on each event according to kind. A target
     * of the wrong type fails with ClassCastException the first time that event arrives.
     */
    public final Object target;

    /**
     * kind stays writable, so an existing listener's role changes if kind is reassigned after
     * construction.
     */
    public SwitchingPlayerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Convenience form for the notification role: kind 1 with the manager as target.
     */
    public SwitchingPlayerListener(MediaNotificationManager notificationManager) {
        this(1, notificationManager);
    }

    /**
     * Empty callbacks here and below: neither role needs these events.
     */
    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {

    }

    @Override
    public void onCues(CueGroup cues) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    public void onPlaybackFault(ExoPlaybackException playbackException) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public void onSeekProcessed() {

    }

    @Override
    public void onIsLoadingChanged(boolean loading) {

    }

    public void onMessagesChanged(List messages) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean positionDiscontinuity, int periodIndex) {

    }

    public void onPlaybackReset() {

    }

    @Override
    public void onPlaybackStateChanged(int shuffleOrderReshuffle) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only kind 0 acts here; kind 1, and any value other than 0 and 1, ignores isPlaying.
        int place = kind;
        switch (place) {
            case 0:
                PlayerHolder notifier = (PlayerHolder) target;
                notifier.isPlaying.setValue(isPlaying);
                break;

            case 1:
                break;
        }
    }

    @Override
    public void onDeviceVolumeChanged(int period, boolean positionDiscontinuity) {
    }

    @Override
    public void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }

    public void onEnabledChanged(boolean value) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onMediaItemTransition(MediaItem metadata, int playbackType) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onEvents(Player player, Events events) {
        int place = kind;
        // kind 0 ignores event batches; every other kind, not only 1, takes the notification
        // branch.
        switch (place) {
            case 0:
                break;

            default:
                // schedule a notification refresh unless one is already pending
                if (events.containsAny(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    MediaNotificationManager manager = (MediaNotificationManager) target;
                    Handler handler = manager.handler;
                    // Checking for a queued message 0 first coalesces refreshes: several batches
                    // that arrive before the handler runs produce one message.
                    if (!handler.hasMessages(0)) {
                        // The refresh itself happens later on the handler's thread, not inside
                        // this callback.
                        handler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onMetadata(Metadata mediaItem) {

    }

    public void onTrackGroupsChanged(TrackGroupArray trackGroups) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }
}
