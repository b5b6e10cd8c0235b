package playback;

import android.os.Handler;

import app.image2.NotificationController;
import ef.CueList;
import gg.TrackGroupSet;
import app.error4.CurrentPlayer;
import app.error4.MediaItemInfo;
import app.error4.MediaMetadataInfo;
import app.error4.MetadataEntry;
import app.error4.PlaybackError;
import app.error4.PlaybackFault;
import app.error4.PlaybackParams;
import app.error4.PlayerEvents;
import app.error4.PlayerListener;
import app.error4.PositionInfo;
import app.error4.TracksInfo;
import ke.TrackSelectionOptions;
import rf.TimelineData;

import java.util.List;

/**
 * One listener class serving two kinds of target, chosen by kind. Most callbacks do nothing.
 */
public final class SwitchingPlayerListener implements PlayerListener {

    // 0: target is a PlayerHolder; any other value: target is a NotificationController.
    public int kind;
    public final Object target;

    /**
     * kind must match the type of target, or the casts below throw ClassCastException.
     */
    public SwitchingPlayerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 1 marks a notification target.
     */
    public SwitchingPlayerListener(NotificationController notificationManager) {
        this(1, notificationManager);
    }

    @Override
    public void onSuppressionReasonChanged(int reason) {

    }

    @Override
    public void onCues(CueList cues) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTrackSelectionOptionsChanged(TrackSelectionOptions trackSelectionParameters) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    @Override
    public void onPlaybackFault(PlaybackFault playbackException) {

    }

    @Override
    public void onTracksChanged(TracksInfo tracks) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onIsLoadingChanged(boolean loading) {

    }

    @Override
    public void onMessagesChanged(List messages) {

    }

    @Override
    public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {

    }

    @Override
    public void onPlayWhenReadyChanged(int periodIndex, boolean positionDiscontinuity) {

    }

    @Override
    public void onPlaybackReset() {

    }

    @Override
    public void onPlaybackStateChanged(int shuffleOrderReshuffle) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Only a PlayerHolder target tracks isPlaying; a notification target ignores it.
        int place = kind;
        switch (place) {
            case 0:
                PlayerHolder notifier = (PlayerHolder) target;
                notifier.state.setValue(isPlaying);
                break;

            case 1:
                break;
        }
    }

    @Override
    public void onDeviceVolumeChanged(int period, boolean positionDiscontinuity) {
    }

    @Override
    public void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public void onEnabledChanged(boolean value) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onMediaTransition(MetadataEntry metadata, int playbackType) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParams playbackParameters) {

    }

    @Override
    public void onEvents(CurrentPlayer player, PlayerEvents events) {
        int place = kind;
        switch (place) {
            // A PlayerHolder target ignores batched events.
            case 0:
                break;

            default:
                // schedule a notification refresh unless one is already pending
                if (events.containsAny(4, 5, 7, 0, 12, 11, 8, 9, 14)) {
                    NotificationController manager = (NotificationController) target;
                    Handler handler = manager.handler;
                    if (!handler.hasMessages(0)) {
                        handler.sendEmptyMessage(0);
                    }
                }
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackError error) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata) {

    }

    @Override
    public void onTimelineChanged(TimelineData timeline) {

    }

    @Override
    public void onMediaItemChanged(MediaItemInfo mediaItem) {

    }

    @Override
    public void onTrackGroupsChanged(TrackGroupSet trackGroups) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackError error) {

    }
}
