/*
 * Reacts to player events on behalf of the playback service. When the player reaches state 3 it is
 * attached to the notification manager, and it is detached in every other state. Changes in
 * isPlaying drive most of the work. They report playback to the controller and, while playing, run
 * a 200 ms polling job that saves the play position. On stop they cancel that job, restore the
 * controller's stored speed and, near the end of a book's last track, schedule a DelayedSyncCheck.
 * Speed changes flow the other way into controller.playbackSpeed, and position jumps with reason 0
 * pause and drop the sleep timer.
 */
package playback;

import com.dorvevia.player.MediaService;
import com.bumptech.glide.e_2;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import notification.MediaNotificationManager;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import results.CoroutineResults;
import helper.MediaNotificationHelper;
import util.LaunchRepeatingKt;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player.Events;
import com.google.android.exoplayer2.Player.Listener;
import com.google.android.exoplayer2.Player.PositionInfo;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import kotlinx.coroutines.flow.StateFlow;
import runtime.KotlinArrays;
import app.audiobook.BookDao;
import app.library.state.ActiveBook;
import com.google.android.exoplayer2.Timeline;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class PlayerEventListener implements Listener {
    public final MediaService service;

    /**
     * Poll counter; it starts at 0, so the very first poll saves with both flags set and resets it
     * to 1.
     */
    public int count;
    /**
     * Repeating save job for the current stretch of play; it is replaced each time play starts and
     * cancelled when play stops.
     */
    public Job pollJob;

    public PlayerEventListener(MediaService service) {
        this.service = service;
    }

    /**
     * This and the other empty callbacks take no action for their events.
     */
    public final void onSuppressionReasonChanged(int reason) {
    }

    public final void onCues(CueGroup cues) {
    }

    public final void onRepeatModeChanged(int repeatMode) {
    }

    public final void onTrackSelectionOptionsChanged(TrackSelectionParameters trackSelectionParameters) {
    }

    public final void onRenderedFirstFrame() {
    }

    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    public final void onPlaybackFault(ExoPlaybackException playbackException) {
    }

    public final void onTracksChanged(Tracks tracks) {
    }

    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public final void onSeekProcessed() {
    }

    public final void onIsLoadingChanged(boolean loading) {
    }

    public final void onMessagesChanged(List messages) {
    }

    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only playbackState 3 hands currentPlayer to the notification manager; any other state
        // passes null to it.
        if (playbackState == 3) {
            MediaNotificationHelper notificationHolder = service.mediaSessionHelper;
            // mediaSessionHelper and currentPlayer must be initialised before player events
            // arrive; if either is unset, the callback ends with an exception.
            if (notificationHolder == null) {
                KotlinArrays.throwUninitialized("notificationManager");
                throw null;
            }

            Player player = service.currentPlayer;
            if (player == null) {
                KotlinArrays.throwUninitialized("currentPlayer");
                throw null;
            }

            ((MediaNotificationManager) notificationHolder.notificationManager).setPlayer(player);
        } else {
            MediaNotificationHelper notificationHolder = service.mediaSessionHelper;
            if (notificationHolder == null) {
                KotlinArrays.throwUninitialized("notificationManager");
                throw null;
            }

            ((MediaNotificationManager) notificationHolder.notificationManager).setPlayer(null);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        MediaService mediaService = service;
        // Playback is reported to the controller before the resume and pause handling below.
        mediaService.getPlayerDataSource().reportPlayback(isPlaying);
        PlaybackController controller = mediaService.getPlayerDataSource();
        Player indexPlayer = mediaService.currentPlayer;
        if (indexPlayer == null) {
            KotlinArrays.throwUninitialized("currentPlayer");
            throw null;
        }

        // Index, duration and position are captured up front, so the end-of-book check uses values
        // from the moment play stopped.
        int currentIndex = indexPlayer.getCurrentMediaItemIndex();
        Player durationPlayer = mediaService.currentPlayer;
        if (durationPlayer == null) {
            KotlinArrays.throwUninitialized("currentPlayer");
            throw null;
        }

        long duration = ((BasePlayer) durationPlayer).getDuration();
        Player positionPlayer = mediaService.currentPlayer;
        if (positionPlayer == null) {
            KotlinArrays.throwUninitialized("currentPlayer");
            throw null;
        }

        long currentPosition = positionPlayer.getCurrentPosition();
        StateFlow playbackState = controller.getCommandFlow();
        if (isPlaying) {
            ActiveBook currentSource = controller.currentSource;
            PlayList playList = (PlayList) playbackState.getValue();
            // Resuming the same book that was recorded at pause cancels the sync check scheduled
            // then; a different book leaves it running.
            if (KotlinArrays.areEqual(currentSource, playList == null ? null : playList.playingBook)) {
                Job stateJob = controller.stateJob;
                if (stateJob != null) {
                    stateJob.cancel(null);
                }
            }
        } else {
            PlayList playList = (PlayList) playbackState.getValue();
            // On pause, the book now playing is recorded as currentSource for the comparison made
            // when play resumes.
            controller.currentSource = playList == null ? null : playList.playingBook;
            PlayList currentList = (PlayList) playbackState.getValue();
            if (currentList != null) {
                List tracks = currentList.tracks;
                if (tracks != null) {
                    int trackCount = tracks.size();
                    ActiveBook currentSource = controller.currentSource;
                    if (currentSource != null) {
                        BookDao book = currentSource.book;
                        if (book != null) {
                            String sku = book.activeProduct.getSku();
                            // Only the last track qualifies: with 12 tracks the check needs
                            // currentIndex 11. A book without an SKU does not schedule it.
                            if (sku != null && trackCount == currentIndex + 1) {
                                long threshold = 2500L;
                                // The check is scheduled within 2.5 s of the track end. For
                                // example, duration 600000 and position 598000 leave 2000 ms,
                                // which is at or under 2500.
                                if (duration - currentPosition <= threshold) {
                                    // The returned Job is kept in stateJob so a later resume of
                                    // the same book can cancel it.
                                    controller.stateJob = e_2.P0(CoroutineResults.newScope(), null, null,
                                            (s, c) -> new DelayedSyncCheck(controller, sku).invoke(c), 3);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isPlaying) {
            // Each stretch of play gets a new scope and a job that calls poll every 200 ms. When
            // that job completes, by cancellation or otherwise, the position is saved with both
            // flags true.
            CoroutineScope scope = CoroutineResults.newScope();
            long interval = 200L;
            Function0<Unit> pollAction = () -> poll(mediaService);
            (this.pollJob = LaunchRepeatingKt.launchRepeating(scope, interval, (s, c) -> pollAction.invoke())).invokeOnCompletion(cause -> { MediaService.savePlayPosition(mediaService, true, true); return Unit.INSTANCE; });
        } else {
            Job job = this.pollJob;
            // Cancelling the poll job triggers its completion handler, which makes the final
            // flagged save for this stretch.
            if (job != null) {
                job.cancel(null);
            }

            float savedSpeed = ((Number) mediaService.getPlayerDataSource().playbackSpeed.getValue()).floatValue();
            Player speedPlayer = mediaService.currentPlayer;
            if (speedPlayer == null) {
                KotlinArrays.throwUninitialized("currentPlayer");
                throw null;
            }

            // If the player's speed has drifted from the controller's stored speed, the stored
            // speed is applied again and the current pitch is kept.
            if (savedSpeed != speedPlayer.getPlaybackParameters().speed) {
                Player updatePlayer = mediaService.currentPlayer;
                if (updatePlayer == null) {
                    KotlinArrays.throwUninitialized("currentPlayer");
                    throw null;
                }

                float newSpeed = ((Number) mediaService.getPlayerDataSource().playbackSpeed.getValue()).floatValue();
                Player engine = (BasePlayer) updatePlayer;
                PlaybackParameters params = engine.getPlaybackParameters();
                engine.setPlaybackParameters(new PlaybackParameters(newSpeed, params.pitch));
            }
        }

        // Every change of isPlaying ends with an unflagged save of the position.
        MediaService.savePlayPosition(mediaService, false, false);
    }

    public final void onPlayWhenReadyChanged(int periodIndex, boolean positionDiscontinuity) {
    }

    public final void onEnabledChanged(boolean value) {
    }

    public final void onSurfaceSizeChanged(int width, int height) {
    }

    public final void onMediaTransition(MediaItem metadata, int playbackType) {
    }

    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        KotlinArrays.checkNotNullParameter(playbackParameters, "playbackParameters");
        PlaybackController controller = this.service.getPlayerDataSource();
        Float speed = playbackParameters.speed;
        // The controller's stored speed follows each change of the player's parameters; the pause
        // branch above compares against it.
        controller.playbackSpeed.setValue(speed);
    }

    public final void onEvents(Player player, Events events) {
    }

    public final void onPlayerError(PlaybackException error) {
        KotlinArrays.checkNotNullParameter(error, "error");
        Throwable cause = error.getCause();
        if (cause != null) {
            cause.getCause();
        }
    }

    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    public final void onTimelineChanged(Timeline timeline) {
    }

    public final void onMediaItemChanged(Metadata mediaItem) {
    }

    public final void onTrackGroupsChanged(TrackGroupArray trackGroups) {
    }

    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    public final void onDeviceVolumeChanged(int period, boolean positionDiscontinuity) {
    }

    public final void onPlaybackReset() {
    }

    public final void onPlaybackStateChanged(int shuffleOrderReshuffle) {
    }

    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        KotlinArrays.checkNotNullParameter(oldPosition, "oldPosition");
        KotlinArrays.checkNotNullParameter(newPosition, "newPosition");
        MediaService mediaService = this.service;
        // Only reason 0 pauses the sleep timer and removes it from the service, after which a
        // time-remaining query reports -1.
        if (reason == 0) {
            PositionTracker sleepTimer = mediaService.playbackMonitor;
            if (sleepTimer != null) {
                sleepTimer.pause();
            }
            mediaService.playbackMonitor = null;
        }
        // The position is saved for every discontinuity, whatever the reason.
        MediaService.savePlayPosition(mediaService, false, false);
    }

    /**
     * One 200 ms poll while playing (the pollJob): savePlayPosition with savePos on every 25th
     * poll and important on every 150th; the counter cycles 1 to 150.
     */
    private Unit poll(MediaService mediaService) {
        // For example, count 25 saves with savePos only, while count 150 saves with both flags and
        // restarts the count at 1.
        MediaService.savePlayPosition(mediaService, count % 25 == 0, count % 150 == 0);
        if (count % 150 == 0) {
            count = 1;
        } else {
            count += 1;
        }
        return Unit.INSTANCE;
    }
}
