/*
 * Turns the audio service's playback state and media metadata, observed as LiveData, into state
 * flows for the now-playing screen: track metadata, play/pause icon, play speed and sleep timer.
 * Both observers feed updateState, which rebuilds NowPlayingMeta only when the metadata's SKU
 * matches the app store's active book, and which starts or stops a 500 ms loop that moves the
 * shown position forward. An app store listener clears the metadata when the active book or
 * product changes. User actions go to the connector's transport controls or custom commands. The
 * sleep timer is polled once a second, and a generation counter drops replies from a loop that was
 * stopped.
 */
package com.dorvevia.ui.viewmodel

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state2.AppState
import bookmarks.Bookmark
import com.dorvevia.unlimited.R
import image.ImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.library.state.ActiveBookState
import app.library.state.LoadStatus
import playback.AudioServiceConnector
import playback.PlayRequest
import playback.PlaybackDefaults
import app.playback2.PlayTime
import app.book.BookProductId
import store.AppStore
import store.StateListener
import app.track2.TrackId
import usecase.BookmarkUseCases
import util.launchRepeating
import kotlin.time.Duration.Companion.milliseconds
import playback.toUri as toPlayUri

class PlayerViewViewModel(
    val lifecycleOwner: LifecycleOwner,
    audioServiceConnector: AudioServiceConnector,
    appStore: AppStore,
    private val bookmarkUseCases: BookmarkUseCases
) : ViewModel() {

    /**
     * Repeating position refresh. It is cancelled by onStartSeek, by non-playing states and by
     * onCleared.
     */
    private var updatePlayPosJob: Job? = null
    /**
     * Non-null while the sleep timer is being polled; updateSleepTimer returns early while it is
     * set, so at most one poll loop runs at a time.
     */
    var updateSleepTimerJob: Job? = null
    /**
     * Raised when a poll loop starts and when the timer is stopped. Each reply compares it with
     * the value it captured, so replies from an older loop cannot overwrite the state.
     */
    private var sleepTimerGeneration = 0

    /**
     * Last state pushed by the service, or the empty default before the first callback.
     * updatePlayPos and playPause read it, not the arguments passed to updateState.
     */
    private var playbackState: PlaybackStateCompat = PlaybackDefaults.EMPTY_PLAYBACK_STATE
    private val _playPauseRes = MutableStateFlow(R.drawable.ic_nowplaying_pause)

    /**
     * Collects bookmark-play events for the lifetime of viewModelScope; each event reaches
     * playBookmark through BookmarkCollector.
     */
    init {
        viewModelScope.launch {
            bookmarkUseCases.playBookmarkEvents().collect(BookmarkCollector(this@PlayerViewViewModel))
        }
    }

    private val _sleepTimerState by lazy { MutableStateFlow<SleepTimerState>(NotRunning) }
    private val _playSpeed = MutableStateFlow(1f)
    private val _metadata = MutableStateFlow<NowPlayingMeta?>(null)
    /**
     * Set by seekTo to the target position.
     */
    private val _playPosition = MutableStateFlow(PlayTime(0L))

    val playMeta: StateFlow<NowPlayingMeta?>
        get() = _metadata
    val playPauseRes: StateFlow<Int>
        get() = _playPauseRes
    /**
     * A plain read of the current value, not a flow, so callers see the speed only at the moment
     * they read it.
     */
    val playSpeed: Float
        get() = _playSpeed.value
    val sleepTimerState: StateFlow<SleepTimerState> get() = _sleepTimerState

    /**
     * The state is stored before updateState runs so the position loop and playPause use it.
     * Missing metadata falls back to the empty default.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        updateState(
            newPlaybackState = playbackState,
            newMediaMetadata = audioServiceConnector.mediaMetadata.value
                ?: PlaybackDefaults.EMPTY_METADATA
        )
    }

    /**
     * A metadata change reuses the last stored playback state.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> { mediaMetadata ->
        updateState(
            newPlaybackState = playbackState,
            newMediaMetadata = mediaMetadata
        )
    }

    /**
     * Runs in two steps: first it copies a changed, non-null book image into the metadata, then it
     * clears the metadata when there is no active product or when the shown track belongs to
     * another product. For example, active SKU "A" with a track of product "B" sets the metadata
     * to null, which discards the image copied just before.
     */
    private val activeBookObserver: StateListener<ActiveBookState> =
        object : StateListener<ActiveBookState> {
            override fun onNewState(state: ActiveBookState) {
                val meta = _metadata.value
                if (meta?.image != state.playingBook.book?.imageUrl) {
                    if (state.playingBook.book?.imageUrl != null) {
                        _metadata.value = _metadata.value?.copy(image = state.playingBook.book!!.imageUrl)
                    }
                }
                val activeSku = state.playingBook.book?.activeProduct?.sku

                if (activeSku == null) {
                    _metadata.value = null
                } else {
                    val activeProductId = BookProductId(activeSku)
                    val meta = _metadata.value
                    if (meta?.trackId?.bookProductId != activeProductId) {
                        _metadata.value = null
                    }
                }
            }
        }

    /**
     * Registering here relies on declaration order: Kotlin runs property initializers top to
     * bottom, so the observers above must stay declared before this line.
     */
    private val audioServiceConnection = audioServiceConnector.also {
        it.playbackState.observe(lifecycleOwner, playbackStateObserver)
        it.mediaMetadata.observe(lifecycleOwner, mediaMetadataObserver)
        updatePlayPos()
    }

    private val appStore = appStore.apply {
        // The listener receives only the activeBooks part of the app state.
        subscribe(activeBookObserver) { it.select { s: AppState -> s.activeBooks } }
    }

    /**
     * Plays from the bookmark's offset from the start of its track, in whole milliseconds, through
     * a play URI.
     */
    internal fun playBookmark(bookmark: Bookmark) {
        val uri = PlayRequest(null,
            bookmark.trackId,
            bookmark.position.fromStart.inWholeMilliseconds, null,
            true
        ).toPlayUri()
        audioServiceConnection.controller().transportControls.playFromUri(uri, null)
    }

    private fun updateState(
        newPlaybackState: PlaybackStateCompat,
        newMediaMetadata: MediaMetadataCompat,
    ) {
        // The metadata is rebuilt only when there is a non-zero duration and a media id. Otherwise
        // the previous metadata is kept, but the icon, speed and refresh loop below are still
        // updated.
        if (newMediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0L
            && newMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null
        ) {
            // The SKU is read as a string, and as a long if that read throws. A null result
            // becomes an empty string.
            val sku = runCatching { newMediaMetadata.getString("com.dorvevia.player.meta.SKU") }.getOrElse {
                newMediaMetadata.getLong("com.dorvevia.player.meta.SKU").toString()
            } ?: ""
            val trackSystemName =
                runCatching { newMediaMetadata.getString("com.dorvevia.player.meta.TRACK_SYSTEM_NAME") }.getOrElse {
                    newMediaMetadata.getLong("com.dorvevia.player.meta.TRACK_SYSTEM_NAME").toString()
                } ?: ""
            val currentBookSku =
                (appStore.state!! as AppState).activeBooks.playingBook.book?.activeProduct?.sku
            // An empty SKU never equals a null active SKU, so metadata with no SKU clears the view
            // when no book is active.
            val isActiveBook = sku == currentBookSku

            if (isActiveBook) {
                // A duration of -1 switches to the custom TRACK_DURATION key.
                val trackDuration =
                    if (newMediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) == -1L) {
                        PlayTime(newMediaMetadata.getLong("com.dorvevia.player.meta.TRACK_DURATION"))
                    } else {
                        PlayTime(newMediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                    }
                _metadata.value = NowPlayingMeta(
                    image = ImageUrl(Uri.parse(newMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)).toString()),
                    trackDuration = trackDuration,
                    trackInfo = "${newMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)}/${
                        newMediaMetadata.getLong(
                            "com.dorvevia.player.meta.TRACK_COUNT"
                        )
                    }",
                    // While playing, extrapolate the position from the last update time
                    playPosition = PlayTime(
                        if (newPlaybackState.state == PlaybackStateCompat.STATE_PLAYING) {
                            ((SystemClock.elapsedRealtime() - newPlaybackState.lastPositionUpdateTime) *
                                newPlaybackState.playbackSpeed + newPlaybackState.position).toLong()
                        } else {
                            // Buffering, paused and other states use the reported position as is.
                            newPlaybackState.position
                        }
                    ),
                    bookDuration = PlayTime(newMediaMetadata.getLong("com.dorvevia.player.meta.BOOK_DURATION")),
                    timeToThisTrack = PlayTime(newMediaMetadata.getLong("com.dorvevia.player.meta.TIME_TO_THIS_POINT")),
                    loadingState = if (newPlaybackState.state == PlaybackStateCompat.STATE_BUFFERING) {
                        LoadStatus.LOADING
                    } else {
                        LoadStatus.FINISHED
                    },
                    trackId = TrackId(
                        BookProductId(sku),
                        trackSystemName
                    ),
                )
            } else {
                _metadata.value = null
            }
        }

        // Buffering shows the same pause icon as playing.
        _playPauseRes.value = when (newPlaybackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> R.drawable.ic_nowplaying_pause
            PlaybackStateCompat.STATE_BUFFERING -> R.drawable.ic_nowplaying_pause
            else -> R.drawable.ic_nowplaying_play
        }

        // A reported speed is adopted only when it is non-zero and differs from the current one.
        // Otherwise, for example with 0f or an unchanged 1.5f, the service is asked again through
        // updatePlaySpeed on every update.
        val playSpeed = newPlaybackState.playbackSpeed
        if (playSpeed != 0f && _playSpeed.value != playSpeed) {
            _playSpeed.value = playSpeed
        } else {
            updatePlaySpeed()
        }

        // Any earlier loop is cancelled before a new one starts, so only one refresh loop runs.
        // Non-playing states stop the loop and refresh once.
        when (newPlaybackState.state) {
            PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                updatePlayPosJob?.cancel()
                updatePlayPosJob = viewModelScope.launch {
                    launchRepeating(500L) { updatePlayPos() }
                }
            }

            else -> {
                updatePlayPosJob?.cancel()
                updatePlayPos()
            }
        }
    }

    /**
     * Leaves the value null when there is no metadata. While playing, a position of 10 000 ms
     * reported 2 000 ms ago at speed 1.5 is shown as 13 000 ms.
     */
    private fun updatePlayPos() {
        _metadata.value = _metadata.value?.copy(
            // While playing, extrapolate the position from the last update time
            playPosition = PlayTime(
                if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    ((SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime) *
                        playbackState.playbackSpeed + playbackState.position).toLong()
                } else {
                    playbackState.position
                }
            )
        )
    }

    /**
     * Asynchronous: the speed arrives in the reply callback, and a reply with null data leaves the
     * current value unchanged.
     */
    private fun updatePlaySpeed() {
        audioServiceConnection.sendCommand(
            "com.dorvevia.player.GET_PLAY_SPEED",
            null
        ) { _, data ->
            if (data != null) {
                _playSpeed.value =
                    data.getFloat("com.dorvevia.player.CURRENT_PLAY_SPEED")
            }
        }
    }

    /**
     * Stops the refresh loop so it does not overwrite the position during a seek; seekTo starts
     * the loop again.
     */
    fun onStartSeek() {
        updatePlayPosJob?.cancel()
    }

    /**
     * Only playing and paused toggle. Other states, such as buffering, send no command, but the
     * speed is still queried.
     */
    fun playPause() {
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                audioServiceConnection.controller().transportControls.pause()
            }

            PlaybackStateCompat.STATE_PAUSED -> {
                audioServiceConnection.controller().transportControls.play()
            }
        }
        updatePlaySpeed()
    }

    /**
     * Starts the track from its beginning (offset 0).
     */
    fun playTrack(trackId: TrackId) {
        val uri = PlayRequest(null,
            trackId,
            0L, null,
            true
        ).toPlayUri()
        audioServiceConnection.controller().transportControls.playFromUri(uri, null)
    }

    /**
     * Sends an empty bundle, so the bookmark's position is left to the service.
     */
    fun saveBookmark() {
        val controls = audioServiceConnection.controller()
        val bundle = Bundle()
        controls.transportControls.sendCustomAction("com.dorvevia.SAVE_BOOKMARK", bundle)
    }

    /**
     * pct is a fraction of the track duration: 0.25 of 600 000 ms seeks to 150 000 ms. Without
     * metadata nothing is sent. The earlier loop is not cancelled here, since onStartSeek does
     * that, and the new loop starts only after a 1 s delay.
     */
    fun seekTo(pct: Float) {
        val duration = _metadata.value?.trackDuration ?: return
        val to = PlayTime((duration.millis * pct).toLong())
        audioServiceConnection.controller().transportControls.seekTo(to.millis)
        _playPosition.value = to
        updatePlayPosJob = viewModelScope.launch {
            delay(1000L)
            launchRepeating(500L) { updatePlayPos() }
        }
    }

    fun setPlaySpeed(speed: Float) {
        audioServiceConnection.controller().transportControls.setPlaybackSpeed(speed)
    }

    /**
     * The skip amount is decided by the service, not here.
     */
    fun skipBackwardTime() {
        audioServiceConnection.controller().transportControls.rewind()
    }

    fun skipForwardTime() {
        audioServiceConnection.controller().transportControls.fastForward()
    }

    fun skipToNext() {
        audioServiceConnection.controller().transportControls.skipToNext()
    }

    fun skipToPrevious() {
        audioServiceConnection.controller().transportControls.skipToPrevious()
    }

    /**
     * The end-of-track flag is always sent; the duration is sent only when it is given. Polling
     * starts right after the command.
     */
    fun startSleepTimer(timeMs: Long? = null, endOfTrack: Boolean = false) {
        val extras = Bundle().apply {
            putBoolean("com.dorvevia.IS_END_OF_TRACK_SLEEP_TIMER", endOfTrack)
            if (timeMs != null) {
                putLong("com.dorvevia.SLEEP_TIME_DURATION_MS", timeMs)
            }
        }
        audioServiceConnection.sendCommand(
            "com.dorvevia.player.START_SLEEP_TIMER",
            extras
        )
        updateSleepTimer()
    }

    /**
     * Each second the loop asks the service for the remaining time and turns the reply into
     * Running or NotRunning.
     */
    private fun updateSleepTimer() {
        if (updateSleepTimerJob != null) return
        val generation = ++sleepTimerGeneration
        updateSleepTimerJob = viewModelScope.launchRepeating(1000L) {
            audioServiceConnection.sendCommand(
                "com.dorvevia.player.SLEEP_TIMER_TIME_REMAINING",
                null
            ) { _, data ->
                if (generation != sleepTimerGeneration) return@sendCommand
                // Missing data reads as -1, which counts as not running.
                val timeMs = data?.getLong("com.dorvevia.SLEEP_TIME_DURATION_MS") ?: -1L
                val isEndOfTrack: Boolean = data?.getBoolean("com.dorvevia.IS_END_OF_TRACK_SLEEP_TIMER") ?: false
                if (timeMs >= 0L) {
                    _sleepTimerState.value = Running(
                        timeMs.milliseconds, isEndOfTrack
                    )
                } else {
                    // Clearing the job reference lets a later startSleepTimer begin polling again.
                    _sleepTimerState.value = NotRunning
                    updateSleepTimerJob?.cancel()
                    updateSleepTimerJob = null
                }
            }
        }
    }

    fun stopSleepTimer() {
        // The generation is raised first so that replies still in flight are dropped before the
        // state is reset.
        sleepTimerGeneration++
        updateSleepTimerJob?.cancel()
        updateSleepTimerJob = null
        audioServiceConnection.sendCommand(
            "com.dorvevia.player.STOP_SLEEP_TIMER",
            null
        )
        _sleepTimerState.value = NotRunning
    }

    /**
     * Detaches from the connector's LiveData and from the store so neither calls back into this
     * cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        audioServiceConnection.playbackState.removeObserver(playbackStateObserver)
        audioServiceConnection.mediaMetadata.removeObserver(mediaMetadataObserver)
        appStore.unsubscribe(activeBookObserver)
        updatePlayPosJob?.cancel()
        updatePlayPosJob = null
    }
}
