/*
 * Runs the app's audio playback as a browsable media service. onCreate pulls the library browser,
 * media source factory and device id from Koin, creates an active MediaSessionCompat, the
 * notification helper and a MediaSessionConnector, then passes the cast player or the local
 * ExoPlayer to switchPlayer. Coroutines started in onCreate follow the library browser's speed and
 * position flows, and they are kept in jobs so that cancelJobs and onDestroy can stop them.
 * preparePlaylist loads tracks into whichever player is current, and savePlayPosition reads that
 * player's position and dispatches it on the event bus. The lateinit fields are set in onCreate,
 * so every other method depends on onCreate having run first.
 */
package com.dorvevia.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import channel.PlaybackChannel
import co.touchlab.kermit.Logger
import com.dorvevia.unlimited.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Util
import compat.NotificationApi
import app.library.RatingSubmitAction
import app.library.ReadingTimeSyncer
import helper.MediaNotificationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import media.PlayInfo
import notification.MediaNotificationManager
import notification.NotificationActionReceiver
import notification.NotificationDescriptionAdapter
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import playback.BrowserFactory
import playback.CustomCommandHandler
import playback.LibraryBrowser
import playback.MediaDescriptionAdapter
import playback.PlayList
import playback.PlayPosition
import playback.PlayerEventListener
import playback.PositionTracker
import playback.ServiceAccess
import playback.ServiceReference
import app.playback2.PlayTime
import playback.PlaybackCollector
import playback.ServiceSetupCoroutine
import playback.ServiceCommandCoroutine
import playback.ServiceInitializer

/**
 * Media browser service that owns the media session, the players and the
 * playback notification.
 */
class MediaService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Captures the current player's track index and position. When savePos is true, it looks
         * up the track id at that index in commandFlow's playlist and the playing book's id, then
         * dispatches a ReadingTimeSyncer. For important saves it also dispatches a
         * RatingSubmitAction.
         */
        @JvmStatic
        fun savePlayPosition(
            mediaService: MediaService,
            savePos: Boolean,
            important: Boolean
        ) {
            // capturePlayState reads currentPlayer, which is lateinit, so calling this before
            // onCreate has run switchPlayer throws UninitializedPropertyAccessException.
            val playPos = mediaService.capturePlayState(important)

            if (savePos) {
                with(mediaService.playerDataSource) {
                    val trackIndex = playPos.trackIndex
                    val pl = commandFlow.value
                    val trackList = pl?.tracks
                    // getOrNull returns null for an index out of range, e.g. trackIndex 5 with 3
                    // tracks, so the save falls through to the error log instead of throwing.
                    var mangaPlayerTrack = if (pl != null && trackList != null) trackList.getOrNull(trackIndex) else null
                    val trackId = if (mangaPlayerTrack != null) mangaPlayerTrack.track?.trackId else null
                    val nest = commandFlow.value
                    val pb = nest?.playingBook
                    val book = pb?.book
                    val bookId = if (nest != null && pb != null) book?.id else null
                    // Both ids are required; with either missing nothing is dispatched and only an
                    // error is logged.
                    if (trackId != null && bookId != null) {
                        val playTime = PlayTime(playPos.playPos)
                        eventBus.dispatch(ReadingTimeSyncer(playTime, trackId, bookId))
                        // The important flag is the one passed into capturePlayState, so only
                        // important saves also submit the rating action.
                        if (playPos.important) {
                            eventBus.dispatch(RatingSubmitAction(playTime, trackId, bookId))
                        }
                    } else {
                        Logger.e(
                            "Track and/or bookId null when saving play pos. Track: $trackId book: $bookId",
                            tag = "Kermit",
                        )
                    }
                }
            }
            // Runs whether or not savePos is set and whether or not the ids were found, so the
            // data source learns the position on every call.
            mediaService.playerDataSource.reportPosition(playPos)
        }
    }

    /**
     * Player that the session connector drives. It is assigned only in switchPlayer and compared
     * against exoPlayer to choose how playlists are loaded and which players onDestroy releases.
     */
    lateinit var currentPlayer: Player

    lateinit var mediaSessionHelper: MediaNotificationHelper

    lateinit var mediaSessionConnector: MediaSessionConnector

    lateinit var session: MediaSessionCompat

    lateinit var playerDataSource: LibraryBrowser

    lateinit var mediaSourceFactory: BrowserFactory

    /**
     * Reset to false in onTaskRemoved, right after the foreground notification is removed.
     */
    var isForegroundStarted = false

    lateinit var deviceId: String

    /**
     * Playlist kept so it can be prepared again on a new player; switchPlayer takes it and sets
     * this back to null.
     */
    @JvmField var playbackState: PlayList? = null

    @JvmField var playbackMonitor: PositionTracker? = null

    val active = true

    /**
     * Coroutines launched in onCreate; cancelJobs cancels and empties this list.
     */
    private val jobs = ArrayList<Job>()

    /**
     * Music content with media usage, handed to the players for audio focus handling.
     */
    val audioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Removed from exoPlayer in onDestroy, where its pollJob is also cancelled.
     */
    val playerListener = PlayerEventListener(this)
    /**
     * Metadata of the loaded tracks, replaced at the start of each preparePlaylist call.
     */
    @JvmField var mediaItems: List<MediaMetadataCompat> = listOf()

    /**
     * Built on first access, which onCreate's switchPlayer call triggers when no cast session is
     * available; onDestroy also reads it.
     */
    val exoPlayer: ExoPlayer by lazy {
        // 30 s seek increments, audio focus, foreground mode and the listener (see ServiceInitializer).
        ServiceInitializer(this, 0)() as ExoPlayer
    }

    private val mediaSessionCallback = ServiceAccess(this)

    /**
     * Read in onCreate when choosing the starting player.
     */
    val castPlayer: CastPlayer? by lazy {
        // Resolves to null where cast-framework has no CastContext, and local playback is then used.
        ServiceInitializer(this, 1)() as CastPlayer?
    }

    @JvmField val sessionCallback = ServiceReference(this)

    /**
     * Initialize all resources. Everything set up here is released in [onDestroy].
     */
    override fun onCreate() {
        super.onCreate()

        // GlobalContext.get() throws IllegalStateException when Koin has not been started, so Koin
        // must be running before the service is created.
        val koin = GlobalContext.get()

        // Registers this service instance as a Koin single, so components that Koin resolves after
        // this point can receive it.
        loadKoinModules(
            module {
                single { this@MediaService }
            },
        )

        playerDataSource = koin.get()
        mediaSourceFactory = koin.get()
        // The device id is the String bound under the "deviceID" qualifier.
        deviceId = koin.get(named("deviceID"))

        // Build a PendingIntent that can be used to launch the UI.
        val sessionActivityPendingIntent =
            packageManager?.getLaunchIntentForPackage(packageName)?.let { sessionIntent ->
                PendingIntent.getActivity(
                    this,
                    0,
                    sessionIntent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            }

        session = MediaSessionCompat(this, "MediaService").apply {
            isActive = true
            // Sets the session activity, we can see this by dumping media session
            setSessionActivity(sessionActivityPendingIntent)
        }

        // Set the session's token so that client activities can communicate with it.
        sessionToken = session.sessionToken

        // Local copies are captured for the apply block below. Inside that block, `this` is the
        // helper, so its own context and dataSource properties would shadow the service's names.
        val playerDataSource = playerDataSource
        val token = session.sessionToken
        val sessionCallback = ServiceReference(this)

        // The helper gets its own SupervisorJob and main-thread scope; with a supervisor, one
        // failing child coroutine does not cancel its siblings.
        mediaSessionHelper = MediaNotificationHelper().apply {
            context = this@MediaService
            dataSource = playerDataSource
            val supervisor = SupervisorJob()
            job = supervisor
            scope = CoroutineScope(Dispatchers.Main + supervisor)

            // The controller is connected to this service's own session token and passed to the
            // notification description adapter.
            val mediaController = MediaControllerCompat(context, token)

            // Notification channels exist only from API 26, so the playback channel is registered
            // just on those versions.
            if (Util.SDK_INT >= 26) {
                val systemNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                NotificationApi.check()
                val channel = PlaybackChannel.create(context.getString(R.string.notification_channel_name))
                channel.description = context.getString(R.string.notification_channel_description)
                systemNotificationManager.createNotificationChannel(channel)
            }

            val manager = MediaNotificationManager(
                context,
                NotificationDescriptionAdapter(this, mediaController),
                sessionCallback,
                NotificationActionReceiver(this),
            )
            // Each setting is compared before it is changed, and invalidate is called only when
            // something actually changes. The result binds the notification to the session token,
            // turns the stop action on and turns previous, next, rewind and fast-forward off.
            if (!Util.areEqual(manager.mediaSessionToken, token)) {
                manager.mediaSessionToken = token
                manager.invalidate()
            }
            if (manager.usePreviousAction) {
                manager.usePreviousAction = false
                manager.invalidate()
            }
            if (manager.useFastForwardAction) {
                manager.useFastForwardAction = false
                manager.invalidate()
            }
            if (manager.useRewindAction) {
                manager.useRewindAction = false
                manager.invalidate()
            }
            if (manager.useNextAction) {
                manager.useNextAction = false
                manager.invalidate()
            }
            if (!manager.useStopAction) {
                manager.useStopAction = true
                manager.invalidate()
            }
            notificationManager = manager
        }

        mediaSessionConnector = MediaSessionConnector(session)
        // Play/pause, stop, seek, rewind/fast-forward, repeat, shuffle and speed
        mediaSessionConnector.setEnabledPlaybackActions(6554447L)
        // Prepare requests go to CustomCommandHandler, queue navigation to MediaDescriptionAdapter
        // and custom actions to ServiceAccess.
        mediaSessionConnector.setPlaybackPreparer(CustomCommandHandler(this))
        mediaSessionConnector.setQueueNavigator(MediaDescriptionAdapter(this, session))
        mediaSessionConnector.setCustomActionProviders(mediaSessionCallback)

        // Use the cast player when a cast session is available, else the local player
        switchPlayer(
            null,
            if (castPlayer?.isCastSessionAvailable == true) {
                castPlayer!!
            } else {
                exoPlayer
            },
        )

        // Cancels any jobs still held before new ones are added; on a fresh instance the list is
        // empty and this does nothing.
        cancelJobs()

        // Each job runs in its own MainScope on the main thread, so it can only be stopped through
        // the jobs list.
        val playlistJob = MainScope().launch {
            ServiceSetupCoroutine(this@MediaService)()
        }

        // Each emitted speed replaces the current player's speed and keeps its pitch, e.g. speed
        // 1.5 with pitch 1.0 gives PlaybackParameters(1.5f, 1.0f).
        val speedJob = MainScope().launch {
            playerDataSource.playbackSpeed.collect { speed ->
                currentPlayer.playbackParameters =
                    PlaybackParameters(speed.toFloat(), currentPlayer.playbackParameters.pitch)
            }
        }

        val monitorJob = MainScope().launch {
            playerDataSource.positionUpdates.collect(PlaybackCollector(this@MediaService, 1))
        }

        // Each track-ready signal (a download the player waited for) re-seeks the player.
        val trackReadyJob = MainScope().launch {
            ServiceCommandCoroutine(this@MediaService)
        }

        // Kept so that cancelJobs, called from onDestroy, can stop all of them.
        jobs.addAll(listOf(playlistJob, speedJob, monitorJob, trackReadyJob))
    }

    /**
     * Every client gets the same root id "/", whatever its package or uid, with extras declaring
     * search and content-style support.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        val bundle = Bundle().apply {
            putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
        }
        return BrowserRoot("/", bundle)
    }

    override fun onLoadChildren(
        parentId: String,
        screenDescriptionLoadCallback: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // Get the children of the requested mediaId
        var children: MutableList<MediaBrowserCompat.MediaItem>? = null

        // MainScope dispatches to the main thread instead of running at once. When onLoadChildren
        // is called on the main thread, the body therefore runs only after detach below, which
        // must precede a later sendResult.
        MainScope().launch {
            children = playerDataSource.loadChildren(parentId)
            screenDescriptionLoadCallback.sendResult(children)
        }
        // The result is sent later from the coroutine
        screenDescriptionLoadCallback.detach()
    }

    // Cancel all jobs
    fun cancelJobs() {
        // Cancellation is cooperative. Clearing the list drops the references, so a second call
        // does nothing.
        if (jobs.isNotEmpty()) {
            jobs.forEach {
                it.cancel()
            }
            jobs.clear()
        }
    }

    // Get the current play position from the player
    fun capturePlayState(onlySaveBookState: Boolean): PlayPosition {
        // Position is in milliseconds within the current item, and the index is that item's place
        // in the playlist; onlySaveBookState travels on as PlayPosition's important flag.
        val playPos = currentPlayer.currentPosition
        val trackIndex = currentPlayer.currentMediaItemIndex
        return PlayPosition(trackIndex, playPos, onlySaveBookState)
    }

    // Load what is supposed to be playing into the current player
    fun preparePlaylist(
        newCollection: List<MediaMetadataCompat>,
        repId: List<PlayInfo>,
        window: Int,
        playImmediate: Boolean,
        playPos: Long
    ) {
        mediaItems = newCollection

        // Set before loading, so that when playImmediate is true the player starts on its own once
        // it is prepared.
        currentPlayer.playWhenReady = playImmediate

        if (currentPlayer == exoPlayer) {
            val factory = mediaSourceFactory
            // Local playback: one progressive source per track, chained into one source
            val concatenatingSource = ConcatenatingMediaSource()
            // zip stops at the shorter list, so 4 metadata entries with 3 PlayInfo entries yield
            // only 3 sources.
            for ((metadata, playInfo) in newCollection.zip(repId)) {
                val extractorsFactory: ExtractorsFactory? = null // no licence-specific extractors for playInfo in the tree
                // extractorsFactory is null here, so the DefaultExtractorsFactory branch is the
                // one taken.
                val progressiveFactory = if (extractorsFactory != null) {
                    ProgressiveMediaSource.Factory(factory.dataSourceFactory, extractorsFactory)
                } else {
                    ProgressiveMediaSource.Factory(factory.dataSourceFactory, DefaultExtractorsFactory())
                }
                // A missing URI becomes an empty Uri, while a missing media id makes !! throw a
                // NullPointerException.
                val mediaItem = MediaItem.Builder()
                    .setUri(Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""))
                    .setMediaId(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!)
                    .build()
                concatenatingSource.addMediaSource(progressiveFactory.createMediaSource(mediaItem))
            }
            // The source is set and prepared before the seek, so window indexes into the
            // concatenated source; window 2 with playPos 90000 starts the third track at 90
            // seconds.
            exoPlayer.setMediaSource(concatenatingSource)
            exoPlayer.prepare()
            exoPlayer.seekTo(window, playPos)
        } else {
            // The other player gets plain MediaItems carrying display metadata, with the MIME type
            // fixed to audio/mpeg. MediaMetadataCompat.getLong returns 0 for absent keys, so a
            // missing track number or count becomes 0.
            val b = newCollection.map { metadata ->
                MediaItem.Builder()
                    .setUri(Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) ?: ""))
                    .setMimeType("audio/mpeg")
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                            .setArtworkUri(Uri.parse(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)))
                            .setAlbumArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR))
                            .setAlbumTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                            .setTrackNumber(metadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER).toInt())
                            .setTotalTrackCount(metadata.getLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS).toInt())
                            .setExtras(
                                Bundle().apply {
                                    // The duration goes into the extras under the same key the
                                    // compat metadata uses.
                                    putLong(
                                        MediaMetadataCompat.METADATA_KEY_DURATION,
                                        metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                                    )
                                },
                            )
                            .build(),
                    )
                    .build()
            }

            // The queue is replaced rather than appended to, repeat is forced off, and the player
            // is prepared before the seek below.
            currentPlayer.clearMediaItems()
            currentPlayer.addMediaItems(b)
            currentPlayer.repeatMode = Player.REPEAT_MODE_OFF
            currentPlayer.prepare()

            // Default seeks to last played track
            currentPlayer.seekTo(window, playPos)

            // Apply the stored playback speed
            val floatVolume = playerDataSource.playbackSpeed.value.toFloat()

            // The speed is the library browser's current value; the player's pitch is kept.
            currentPlayer.playbackParameters =
                PlaybackParameters(floatVolume, currentPlayer.playbackParameters.pitch)
        }
    }

    // Make newPlayer the player driven by the MediaSessionConnector
    fun switchPlayer(
        oldPlayer: Player?,
        newPlayer: Player
    ) {
        // Switching to the same player returns early, so a repeated call does not stop or reload
        // playback.
        if (oldPlayer == newPlayer) {
            return
        }
        currentPlayer = newPlayer

        // onCreate passes null, so the handover below runs only on later switches.
        if (oldPlayer != null) {
            // A player that holds media hands its position to the data source; an idle one leaves the
            // last saved position there.
            val handover = if (oldPlayer.playbackState != Player.STATE_IDLE) PlayPosition(oldPlayer.currentMediaItemIndex, oldPlayer.currentPosition, false) else null
            // Only a player that holds media hands over a position.
            handover?.let { playerDataSource.updatePosition(it) }
            // The new player is emptied and stopped before the playlist is prepared on it again.
            currentPlayer.clearMediaItems()
            currentPlayer.stop()
            // The current playlist is prepared again on the new player, at the data source's position.
            val playList = playbackState
            // Clearing the field before the coroutine runs means the playlist is taken only once
            // per switch.
            playbackState = null
            // Emptying the old player below makes its listener save the (still empty) new player's position,
            // so the handed-over position is set again right before the playlist is prepared.
            if (playList != null) MainScope().launch { handover?.let { playerDataSource.updatePosition(it) }; PlaybackCollector(this@MediaService, 2).emit(playList) }
        }

        // The connector receives the current player wrapped in a SkipTimePlayer together with the
        // data source's bufferTimeout.
        mediaSessionConnector.setPlayer(playback.SkipTimePlayer(currentPlayer, playerDataSource.bufferTimeout))

        // Stop and empty the old player
        oldPlayer?.stop()
        // The old player is stopped and emptied only after the connector has moved to the new one.
        oldPlayer?.clearMediaItems()
    }

    override fun onDestroy() {
        // The browser's load job and the service's collector jobs are cancelled before the players
        // are released, so no collector writes to a released player.
        with(playerDataSource) {
            loadJob?.cancel()
        }
        cancelJobs()

        exoPlayer.removeListener(playerListener)
        playerListener.pollJob?.cancel()

        // The current player is released, and the local player too when it is not current. A
        // player replaced in switchPlayer was already stopped and emptied.
        with(currentPlayer) {
            stop()
            clearMediaItems()
            release()
        }
        // The local player is released here only when it is not the current one, so it is released
        // once.
        if (currentPlayer != exoPlayer) {
            exoPlayer.release()
        }

        // The session is marked inactive before it is released.
        with(session) {
            isActive = false
            release()
        }

        // Unsubscribes the data source's item and state listeners from the event bus.
        with(playerDataSource) {
            eventBus.unsubscribe(itemListener)
            eventBus.unsubscribe(stateListener)
        }
    }

    /**
     * STOP_FOREGROUND_REMOVE exists from API 24; older versions use the deprecated boolean
     * overload with the same effect.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        // Stop the service when the app's task is swiped away
        if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        // Reset after leaving the foreground; playback is then stopped and the service asks to
        // stop itself.
        isForegroundStarted = false
        currentPlayer.stop()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Every level is logged, but only level 15 makes the service stop itself.
     */
    override fun onTrimMemory(level: Int) {
        Logger.i("MediaService") { "onTrimMemory($level)" }
        if (level == 15) {
            stopSelf()
        }
        super.onTrimMemory(level)
    }
}
