package playback

import app.state2.AppState
import app.audiobook.BookSummary
import app.billing.sync.SyncHolder
import app.book.BookProductId
import app.di.TimedRepeat
import app.playback.track.ActiveTrack
import app.playback.track.PositionState
import app.library.PurchaseSkuAction
import app.library.TrackLookup
import app.library.state.ActiveBook
import app.settings.LockScreenControl
import playback.PageCache
import app.billing.BookStoreRepository
import app.prefetch.Prefetcher
import app.store.AppStoreBus
import kotlin.time.Duration.Companion.seconds
import app.timereport.AnalyticsImpl
import app.analytics.AnalyticsTracker
import app.timereport.ReportTick
import app.track2.StartPosition
import app.transform3.TransformSuspendLambda
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import store.StateListener
import userstate.CurrentUserState
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

abstract class PlaybackController(
    val eventBus: AppStoreBus,
    val analytics: AnalyticsTracker,
    val playerSettings: Prefetcher,
    val playerApi: SyncHolder,
    val trackRepository: BookStoreRepository,
    val eventSender: PositionState,
    val resolver: CacheManager,
    val queue: PageCache
) {

    var playWhenReady = false

    var loadJob: Job? = null
    @JvmField var stateJob: Job? = null
    var progressJob: Job? = null

    @JvmField var currentSource: ActiveBook? = null

    /** The preparation of the playing book's resume position (see PlayingBookEmitter). */
    var playbackJob: Job? = null

    val scope = CoroutineScope(Dispatchers.Default)

    val currentItemState = MutableStateFlow<ActiveBook?>(null)

    var position = PlaybackPosition(0, 0L)
    /**
     * No replay, one buffered slot and DROP_OLDEST, so tryEmit never fails and bursts of updates
     * collapse into one pending signal.
     */
    val positionUpdates = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Emits once a track that was waiting for its download becomes ready. */
    val trackReady = MutableSharedFlow<Unit>()

    /**
     * Both inputs derive from currentItemState. Eager sharing keeps the playlist current without
     * collectors, and it reads null until the first combination.
     */
    val commandFlow: StateFlow<PlayList?> = combine(
        currentItemState,
        currentItemState
            .transformLatest { book ->
                // The track list of the playing book, or null while there is none.
                val sku = book?.book?.activeProduct?.sku
                if (sku == null) emit(null) else emitAll(playerSettings.observeTrackList(BookProductId(sku)))
            }
            .stateIn(scope, SharingStarted.Eagerly, null),
        { book, tracks -> TransformSuspendLambda(6).invoke(book, tracks) as PlayList? }
    ).stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Preferences are read once, at construction, and eventBus.state must already be an AppState.
     * Missing values default to a 30 s timeout, BOOKMARK control and continuous playback on.
     */
    val bufferTimeout = MutableStateFlow(
        (eventBus.state!! as AppState).userState.currentUser?.defaultAudioSkipTime?.millisecondsLong
            ?: 30.seconds.inWholeMilliseconds
    )
    val contentType = MutableStateFlow(
        (eventBus.state!! as AppState).userState.currentUser?.lockScreenControl
            ?: LockScreenControl.BOOKMARK
    )
    val playbackState = MutableStateFlow(
        true // continuous playback: the user settings in the tree have no such setting
    )
    @JvmField val playbackSpeed = MutableStateFlow(1.0f)

    /** The playing book from the store: a new book resets the position and prepares its resume point. */
    val itemListener = object : StateListener<ActiveBook> {
        override fun onNewState(state: ActiveBook) {
            scope.launch { PlayingBookEmitter(this@PlaybackController, state)() }
        }
    }

    /** The user's settings from the store: skip time and lock-screen control. */
    val stateListener = object : StateListener<CurrentUserState?> {
        override fun onNewState(state: CurrentUserState?) {
            bufferTimeout.value = state?.defaultAudioSkipTime?.millisecondsLong ?: 30.seconds.inWholeMilliseconds
            contentType.value = state?.lockScreenControl ?: LockScreenControl.BOOKMARK
        }
    }

    /** The user's default speed (Settings): heard only when it changes, so a speed picked on the player stays until then. */
    val speedListener = object : StateListener<Float?> {
        override fun onNewState(state: Float?) { playbackSpeed.value = state ?: 1.0f }
    }

    /**
     * Must stay below itemListener and stateListener, since properties initialize in declaration
     * order and subscribing earlier would pass nulls.
     */
    init {
        eventBus.subscribe(itemListener) { it.select { s: AppState -> s.activeBooks.playingBook } }
        eventBus.subscribe(stateListener) { it.select { s: AppState -> s.userState.currentUser } }
        eventBus.subscribe(speedListener) { it.select { s: AppState -> s.userState.currentUser?.defaultPlaybackSpeed } }
    }

    /**
     * Resolves the track at [index]. When no local path is available yet, the download is
     * started and a job waits for the track to become ready.
     */
    open suspend fun resolveTrackAt(index: Int): Any? {
        // A previous download wait is cancelled first, so only the latest request can signal
        // trackReady.
        loadJob?.cancel()
        val playList = commandFlow.value ?: return null
        val item = commandFlow.value?.tracks?.getOrNull(index) ?: return null
        val path = resolver.resolvePath(item.downloadableFile)
        if (path == null) {
            val trackId = item.track.trackId
            // The background job signals trackReady once the file is ready. The return value
            // depends only on downloadTrack.
            loadJob = scope.launch { PlaybackLaunchCoroutine(this@PlaybackController, trackId)(this) }
            val file = queue.prefetchPages(playList.tracks, index)
            return if (file != null) RemoteTrack(item.track.trackId, file.value) else null
        }
        queue.clearInFlight()
        val fileName = item.track.trackId.systemName
        // Takes the text after the last dot, or the whole name if there is none: "a.m4a" gives
        // audio/mp4 and "a.mp3" gives audio/mp3.
        val extension = fileName.substringAfterLast('.', fileName)
        val mimeType = if (extension == "m4a") "audio/mp4" else "audio/" + extension
        return LocalTrack(item.track.trackId, path, mimeType)
    }

    fun sendPosition(playTime: PlayTime) {
        val item = commandFlow.value?.tracks?.getOrNull(playTime.trackIndex)
        // Nothing is posted when the index has no track.
        val trackId = item?.track?.trackId ?: return
        val startPosition = StartPosition(playTime.playPos.milliseconds)
        eventSender.positionFlow.value = ActiveTrack(trackId, startPosition)
    }

    fun reportPlayback(playing: Boolean) {
        val book = commandFlow.value?.playingBook?.book ?: return
        if (playing) {
            val reporter = analytics as AnalyticsImpl
            // Under the reporter's lock, old report and flush jobs are cancelled before a new
            // 10-second repeating report starts.
            synchronized(reporter) {
                reporter.reportJob?.cancel()
                reporter.reportJob = null
                reporter.flushJob?.cancel()
                reporter.flushJob = null
                reporter.currentBook = book
                if (reporter.reports.isEmpty()) {
                    reporter.reports.add(reporter.createReport(book))
                    // If the first session's book has no product SKU, this is logged and no report
                    // job is started.
                    if (reporter.currentBook?.activeProduct?.sku == null) {
                        co.touchlab.kermit.Logger.e("TimeReportService - playbackStarted", null) { "No product to report for book ${book.bookId}" }
                        return
                    }
                }
                val elapsed = kotlin.jvm.internal.Ref.IntRef()
                val reporterScope = reporter.scope
                val period = 10.seconds.inWholeMilliseconds.toDouble()
                val tick = ReportTick(reporter, elapsed, book)
                reporter.reportJob = reporterScope.async { TimedRepeat(period, tick, true).run(this) }
            }
        } else {
            (analytics as AnalyticsImpl).scope.launch { WatchTask(this@PlaybackController).run() }
        }
    }

    fun applyRequest(request: PlayRequest) {
        playWhenReady = request.playWhenReady
        val trackId = request.trackId
        // A trackId missing from the playlist falls back to index 0, and an explicit trackIndex
        // overrides both.
        var index: Int? = if (trackId != null) {
            commandFlow.value?.tracks
                ?.indexOfFirst { it.track.trackId == trackId }
                ?.takeIf { it >= 0 }
                ?: 0
        } else {
            null
        }
        val requestedIndex = request.trackIndex
        if (requestedIndex != null) {
            index = requestedIndex
        }
        val positionMillis = request.playPosition
        // With no index, only the offset within the current track changes. With neither index nor
        // offset, the position is kept.
        if (index != null) {
            updatePosition(PlayTime(index, positionMillis ?: 0L, false))
        } else if (positionMillis != null) {
            updatePosition(PlayTime(position.trackIndex, positionMillis, false))
        }
        val sku = request.sku
        if (sku != null) {
            val currentSku = currentItemState.value?.book?.activeProduct?.sku
            // A purchase action is dispatched only when the SKU differs from the current book's.
            if (sku != currentSku) {
                eventBus.dispatch(PurchaseSkuAction(sku, false))
            }
        }
    }

    /**
     * Waits until the playlist of the book [bookId] (product [productSku]) is built, then moves the
     * position to its resume track (system name [trackId]) at [contentStart] (ApplyPlaybackState is
     * its decompiled tail). A resume track that is not in the list leaves the position at the start
     * of the book.
     */
    suspend fun preparePlayback(productSku: String, trackId: String?, contentStart: app.playback2.PlayTime?, bookId: String?) {
        val playList = commandFlow.first {
            it?.playingBook?.book?.bookId == bookId && it?.playingBook?.book?.activeProduct?.sku == productSku
        } ?: return
        val index = playList.tracks.indexOfFirst { it.track.trackId.systemName == trackId }
        if (index >= 0) {
            updatePosition(PlayTime(index, contentStart?.millis ?: 0L, false))
        }
        // Then asks the server whether another device holds a later position of this book.
        if (bookId != null) {
            // The store takes actions on the main thread only.
            kotlinx.coroutines.withContext(Dispatchers.Main) { eventBus.dispatch(TrackLookup(bookId)) }
        }
        progressJob?.cancel()
    }

    fun updatePosition(playTime: PlayTime) {
        position = PlaybackPosition(playTime.trackIndex, playTime.playPos)
        positionUpdates.tryEmit(Unit)
        sendPosition(playTime)
    }

    /**
     * The player's own position (MediaService.savePlayPosition): kept as the resume point and
     * posted as the active track, without asking the player to seek there (that is updatePosition's
     * job for requests), since a seek reports its position again.
     */
    fun reportPosition(playTime: PlayTime) {
        position = PlaybackPosition(playTime.trackIndex, playTime.playPos)
        sendPosition(playTime)
    }
}
