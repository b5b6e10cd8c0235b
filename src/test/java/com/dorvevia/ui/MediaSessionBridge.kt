/*
 * Routes media session traffic within one process under Robolectric. The shadowed createSession
 * returns a SessionRecord, which keeps the session's latest state and a list of controller
 * callbacks. The session side stores each value it is given and pushes it to every registered
 * callback. The inner Controller, handed out by getController, forwards transport calls to the
 * session's ISessionCallback with this process's pid and uid, and answers getters from the stored
 * values. A controller hears changes only after registerCallback; destroySession notifies every
 * callback and then empties the list.
 */
package com.dorvevia.ui

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ParceledListSlice
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.Rating
import android.media.session.ISession
import android.media.session.ISessionCallback
import android.media.session.ISessionController
import android.media.session.ISessionControllerCallback
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.ParcelableListBinder
import android.media.session.PlaybackState
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.ResultReceiver
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaSessionManager

/**
 * The system's media session service, as far as one app needs it. Robolectric answers a session's
 * creation with a binder that drops every call, and its MediaController shadow keeps state of its own,
 * so a controller never reaches the session. With these two shadows a session gets a [SessionRecord]
 * (Android's MediaSessionRecord role): a controller's transport controls and commands go to the
 * session's callback, and the session's state, metadata, queue and events go back to the controllers'
 * callbacks.
 */
@Implements(MediaSessionManager::class)
class BridgedMediaSessionManager : ShadowMediaSessionManager() {
    /**
     * The framework's callback stub becomes the record's ISessionCallback, the target of every
     * controller call.
     */
    @Implementation
    protected fun createSession(cbStub: MediaSession.CallbackStub, tag: String, sessionInfo: Bundle?): ISession =
        SessionRecord(cbStub, tag, sessionInfo)
}

/** The framework's own MediaController code, talking to the session's record through its token. */
@Implements(MediaController::class)
class BridgedMediaController

/**
 * tag and info are kept only to be echoed back through the controller's getters.
 */
class SessionRecord(private val session: ISessionCallback, private val tag: String, private val info: Bundle?) : ISession.Stub() {
    private val packageName = RuntimeEnvironment.getApplication().packageName
    /**
     * Fixed at creation; every forwarded call names this app's package, pid and uid.
     */
    private val pid = Process.myPid()
    private val uid = Process.myUid()
    /**
     * Kept in registration order. A callback registered twice is notified twice until it is
     * unregistered, which removes every copy.
     */
    private val callbacks = mutableListOf<ISessionControllerCallback>()
    /**
     * One Controller per record, so every controller of this session gets the same binder.
     */
    private val controller = Controller()
    /**
     * Held as Long because getFlags returns Long while setFlags takes Int.
     */
    private var flags = 0L
    private var launchIntent: PendingIntent? = null
    private var metadata: MediaMetadata? = null
    private var state: PlaybackState? = null
    private var queue: List<MediaSession.QueueItem>? = null
    private var queueTitle: CharSequence? = null
    private var extras: Bundle? = null
    private var ratingType = Rating.RATING_NONE
    /**
     * Defaults to media usage; setPlaybackToLocal replaces it only with a non-null value.
     */
    private var attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()

    /**
     * Iterates over a copy, so a callback that registers or unregisters during the call cannot
     * disturb the loop.
     */
    private fun each(call: (ISessionControllerCallback) -> Unit) = callbacks.toList().forEach(call)

    override fun getController(): ISessionController = controller
    /**
     * Events are only pushed, not stored, so a controller that registers later never sees earlier
     * ones.
     */
    override fun sendEvent(event: String, data: Bundle?) = each { it.onEvent(event, data) }
    override fun setFlags(flags: Int) { this.flags = flags.toLong() }
    /**
     * The three calls that follow are accepted and ignored; nothing here reads the active flag or
     * the media button receivers.
     */
    override fun setActive(active: Boolean) {}
    override fun setMediaButtonReceiver(receiver: PendingIntent?) {}
    override fun setMediaButtonBroadcastReceiver(receiver: ComponentName?) {}
    override fun setLaunchPendingIntent(intent: PendingIntent?) { launchIntent = intent }
    /**
     * Notifies before clearing, so each registration hears onSessionDestroyed once.
     */
    override fun destroySession() = each { it.onSessionDestroyed() }.also { callbacks.clear() }
    /**
     * Only the metadata is stored and pushed; duration and description are dropped.
     */
    override fun setMetadata(metadata: MediaMetadata?, duration: Long, description: String?) {
        this.metadata = metadata
        each { it.onMetadataChanged(metadata) }
    }
    override fun setPlaybackState(state: PlaybackState?) {
        this.state = state
        each { it.onPlaybackStateChanged(state) }
    }
    override fun resetQueue() {
        queue = null
        // A reset reaches callbacks as a null queue, not as an empty list.
        each { it.onQueueChanged(null) }
    }
    /**
     * ParcelableListBinder hands the lambda the list the framework sent, which is stored and
     * pushed wrapped in a ParceledListSlice.
     */
    override fun getBinderForSetQueue(): IBinder = ParcelableListBinder(MediaSession.QueueItem::class.java) { items ->
        queue = items
        each { it.onQueueChanged(ParceledListSlice(items)) }
    }
    override fun setQueueTitle(title: CharSequence?) {
        queueTitle = title
        each { it.onQueueTitleChanged(title) }
    }
    override fun setExtras(extras: Bundle?) {
        this.extras = extras
        each { it.onExtrasChanged(extras) }
    }
    /**
     * Stored only for getRatingType; no callback is told.
     */
    override fun setRatingType(type: Int) { ratingType = type }
    override fun setPlaybackToLocal(attributes: AudioAttributes?) { attributes?.let { this.attributes = it } }
    /**
     * Remote playback and volume changes are ignored, so getVolumeAttributes keeps reporting local
     * playback.
     */
    override fun setPlaybackToRemote(control: Int, max: Int, controlId: String?) {}
    override fun setCurrentVolume(volume: Int) {}

    /** What a controller holds of the session (its token's binder); calls come from this app. */
    inner class Controller : ISessionController.Stub() {
        /**
         * A getter, so each use looks up the AudioManager of the current application instead of
         * one captured earlier.
         */
        private val audio get() = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!

        /**
         * The record's pid and uid are passed on, not the caller's.
         */
        override fun sendCommand(from: String, command: String, args: Bundle?, cb: ResultReceiver?) = session.onCommand(from, pid, uid, command, args, cb)
        /**
         * Always reports the button as handled and delivers it as an ACTION_MEDIA_BUTTON intent
         * carrying the key event.
         */
        override fun sendMediaButton(from: String, event: KeyEvent): Boolean = true.also {
            session.onMediaButtonFromController(from, pid, uid, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event))
        }
        /**
         * Until this runs, a controller learns the session's state only through the getters.
         */
        override fun registerCallback(from: String, cb: ISessionControllerCallback) { callbacks += cb }
        /**
         * Matches by asBinder(), so every entry for that binder is removed even if the proxy
         * object differs.
         */
        override fun unregisterCallback(cb: ISessionControllerCallback) { callbacks.removeAll { it.asBinder() == cb.asBinder() } }
        override fun getPackageName(): String = this@SessionRecord.packageName
        override fun getTag(): String = this@SessionRecord.tag
        override fun getSessionInfo(): Bundle? = this@SessionRecord.info
        override fun getLaunchPendingIntent(): PendingIntent? = this@SessionRecord.launchIntent
        override fun getFlags(): Long = this@SessionRecord.flags
        /**
         * Reports local playback with 2 as the second argument, the music stream's max and current
         * volume, and the stored attributes.
         */
        override fun getVolumeAttributes() = MediaController.PlaybackInfo(
            MediaController.PlaybackInfo.PLAYBACK_TYPE_LOCAL, 2, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            audio.getStreamVolume(AudioManager.STREAM_MUSIC), this@SessionRecord.attributes, null)
        /**
         * Both volume calls act on STREAM_MUSIC, whatever usage the attributes name.
         */
        override fun adjustVolume(from: String, op: String?, direction: Int, flags: Int) = audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags)
        override fun setVolumeTo(from: String, op: String?, value: Int, flags: Int) = audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, flags)
        override fun prepare(from: String) = session.onPrepare(from, pid, uid)
        override fun prepareFromMediaId(from: String, id: String?, extras: Bundle?) = session.onPrepareFromMediaId(from, pid, uid, id, extras)
        override fun prepareFromSearch(from: String, query: String?, extras: Bundle?) = session.onPrepareFromSearch(from, pid, uid, query, extras)
        override fun prepareFromUri(from: String, uri: Uri?, extras: Bundle?) = session.onPrepareFromUri(from, pid, uid, uri, extras)
        override fun play(from: String) = session.onPlay(from, pid, uid)
        override fun playFromMediaId(from: String, id: String?, extras: Bundle?) = session.onPlayFromMediaId(from, pid, uid, id, extras)
        override fun playFromSearch(from: String, query: String?, extras: Bundle?) = session.onPlayFromSearch(from, pid, uid, query, extras)
        override fun playFromUri(from: String, uri: Uri?, extras: Bundle?) = session.onPlayFromUri(from, pid, uid, uri, extras)
        /**
         * The queue item id arrives at the session as onSkipToTrack.
         */
        override fun skipToQueueItem(from: String, id: Long) = session.onSkipToTrack(from, pid, uid, id)
        override fun pause(from: String) = session.onPause(from, pid, uid)
        override fun stop(from: String) = session.onStop(from, pid, uid)
        override fun next(from: String) = session.onNext(from, pid, uid)
        override fun previous(from: String) = session.onPrevious(from, pid, uid)
        override fun fastForward(from: String) = session.onFastForward(from, pid, uid)
        override fun rewind(from: String) = session.onRewind(from, pid, uid)
        override fun seekTo(from: String, position: Long) = session.onSeekTo(from, pid, uid, position)
        override fun rate(from: String, rating: Rating?) = session.onRate(from, pid, uid, rating)
        override fun setPlaybackSpeed(from: String, speed: Float) = session.onSetPlaybackSpeed(from, pid, uid, speed)
        override fun sendCustomAction(from: String, action: String, args: Bundle?) = session.onCustomAction(from, pid, uid, action, args)
        override fun getMetadata(): MediaMetadata? = this@SessionRecord.metadata
        override fun getPlaybackState(): PlaybackState? = this@SessionRecord.state
        /**
         * Wraps the stored list in a new slice on each call; returns null while no queue has been
         * set or after a reset.
         */
        override fun getQueue(): ParceledListSlice<*>? = this@SessionRecord.queue?.let { ParceledListSlice<MediaSession.QueueItem>(it) }
        override fun getQueueTitle(): CharSequence? = this@SessionRecord.queueTitle
        override fun getExtras(): Bundle? = this@SessionRecord.extras
        override fun getRatingType(): Int = this@SessionRecord.ratingType
    }
}

