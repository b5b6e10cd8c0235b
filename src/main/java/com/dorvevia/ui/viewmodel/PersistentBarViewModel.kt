/*
 * Drives the persistent now-playing bar and its bottom sheet from three sources: playback state
 * and media metadata from the service connector, and the active-book slice of the app store.
 * Playback state sets the play/pause icon and the playing flag that playPause reads. Metadata and
 * active-book updates together decide bar visibility, title, author and image. These are exposed
 * as read-only StateFlows. Observers attach in the init blocks and are detached in onCleared.
 */
package com.dorvevia.ui.viewmodel

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.audiobook.AudioBook
import app.library.state.ActiveBookState
import app.state2.AppState
import app.transform2.BottomSheetHostState
import com.dorvevia.ui.components.core.BSABottomSheetScaffoldState
import com.dorvevia.ui.components.core.BSABottomSheetState
import com.dorvevia.ui.components.core.BSABottomSheetValue
import com.dorvevia.unlimited.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.ContextHolder
import playback.PlaybackDefaults
import store.AppStore
import store.StateObserver

class PersistentBarViewModel(
    val lifecycleOwner: LifecycleOwner,
    private val appState: AppStore,
    serviceConnector: ContextHolder
) : ViewModel(),
    SheetManager {

    /**
     * Set by the metadata observer and true once the metadata differs from the empty default; the
     * active-book observer copies it into visibility.
     */
    private var canBeVisible = false

    /**
     * States other than paused and playing leave both the icon and the playing flag at their last
     * values.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> { playbackState ->
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PAUSED -> {
                _playRes.value = R.drawable.ic_nowplaying_play
                _isPlaying.value = false
            }
            PlaybackStateCompat.STATE_PLAYING -> {
                _playRes.value = R.drawable.ic_nowplaying_pause
                _isPlaying.value = true
            }
        }
    }

    private val mediaMetadataObserver = Observer<MediaMetadataCompat> { metadata ->
        canBeVisible = metadata != PlaybackDefaults.EMPTY_METADATA

        // The bar shows only with a non-blank book id and real metadata; for example, empty
        // metadata hides it even while a book is selected.
        _state.value = _state.value.copy(
            persistentBarVisible =
            _bookId.value.isBlank().not() && canBeVisible
        )

        val audioBook = (appState.state as AppState)
            .activeBooks
            .playingBook
            .book

        // MediaMetadataCompat.getLong returns 0 when the track-number key is absent, so the title
        // then ends in Track 0.
        _title.value =
            "${audioBook?.title} - Track ${metadata.getLong("com.dorvevia.player.meta.TRACK_NUMBER")}"
    }

    private val audioServiceConnection: ContextHolder = serviceConnector

    private val _state: MutableStateFlow<BSABottomSheetScaffoldState> = MutableStateFlow(
        BSABottomSheetScaffoldState(
            persistentBarVisible = false,
            BSABottomSheetState(BSABottomSheetValue.Collapsed),
            BottomSheetHostState(),
        )
    )
    private val _subtitle: MutableStateFlow<String?> =
        MutableStateFlow("")
    private val _title: MutableStateFlow<String?> =
        MutableStateFlow("")
    private val _imageUrl: MutableStateFlow<String?> =
        MutableStateFlow(null)
    private val _isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _playRes = MutableStateFlow(R.drawable.ic_nowplaying_play)
    /**
     * Seeded from the store's playing book at construction; an empty string means no book and
     * keeps the bar hidden.
     */
    private val _bookId: MutableStateFlow<String> =
        MutableStateFlow((appState.state as AppState).activeBooks.playingBook.book?.bookId ?: "")

    private val activeBookObserver = object : StateObserver<ActiveBookState> {
        override fun onNewState(state: ActiveBookState) {
            val book = state.playingBook.book

            // Products that are not AudioBook return early. Only a missing product hides the bar
            // and clears the id, so any other non-audiobook product leaves visibility unchanged.
            if (book?.activeProduct == null || book.activeProduct !is AudioBook) {
                if (book?.activeProduct == null && _state.value.persistentBarVisible) {
                    _state.value = _state.value.copy(
                        persistentBarVisible = false
                    )
                    _bookId.value = ""
                }
                return
            }

            _bookId.value = book.bookId
            // Only raises visibility: a bar already shown stays shown, otherwise it follows the
            // latest metadata check.
            if (!_state.value.persistentBarVisible) {
                _state.value = _state.value.copy(
                    persistentBarVisible = canBeVisible
                )
            }

            _subtitle.value = book.author
            _imageUrl.value = book.imageUrl.url
        }
    }

    /**
     * These init blocks follow the flow declarations, so by Kotlin's initialization order every
     * flow exists before any observer can fire.
     */
    init {
        serviceConnector.playbackState.observe(lifecycleOwner, playbackStateObserver)
        serviceConnector.mediaMetadata.observe(lifecycleOwner, mediaMetadataObserver)
    }

    init {
        // Only the active-books part of the app state is observed.
        appState.subscribe(activeBookObserver) { it.select { s: AppState -> s.activeBooks } }
    }

    /**
     * Delegates to the sheet state held in the current scaffold state and suspends until that call
     * returns.
     */
    override suspend fun collapseSheet() {
        _state.value.bottomSheetState.collapse()
    }

    override suspend fun expandSheet() {
        _state.value.bottomSheetState.expand()
    }

    val state: StateFlow<BSABottomSheetScaffoldState>
        get() = _state

    val title: StateFlow<String?>
        get() = _title

    val subtitle: StateFlow<String?>
        get() = _subtitle

    val playIconRes: StateFlow<Int>
        get() = _playRes

    val imageUrl: StateFlow<String?>
        get() = _imageUrl

    /**
     * Detaches the observers registered in the init blocks.
     */
    override fun onCleared() {
        super.onCleared()
        audioServiceConnection.playbackState.removeObserver(playbackStateObserver)
        audioServiceConnection.mediaMetadata.removeObserver(mediaMetadataObserver)
        appState.unsubscribe(activeBookObserver)
    }

    /**
     * Picks the command from the last reported playing flag, which starts false, so before any
     * playback update a tap sends play.
     */
    fun playPause() {
        if (_isPlaying.value)
            audioServiceConnection.controller().transportControls.pause()
        else
            audioServiceConnection.controller().transportControls.play()
    }
}
