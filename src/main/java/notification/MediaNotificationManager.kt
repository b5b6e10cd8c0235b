/*
 * Binding a player attaches a listener, and each change it reports, like each call to invalidate,
 * becomes one queued main-thread message that rebuilds and reposts the notification from the
 * player's current state. The first post also registers the broadcast receiver, and the
 * isNotificationStarted flag pairs that registration with the single unregister in
 * stopNotification. The notification's buttons are broadcasts tagged with this manager's instance
 * id, and the receiver maps each one back onto the bound player. Unbinding, or the stop button,
 * cancels the notification and tells the service listener.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import channel.PlaybackChannel
import com.google.android.exoplayer2.Player
import playback.ServiceReference
import playback.SwitchingPlayerListener

/**
 * Posts the media-style playback notification for the player bound with [setPlayer] (the
 * service binds the current player while it is ready, see PlayerEventListener). The notification
 * is rebuilt whenever the player reports a change that it shows, and its buttons are broadcasts
 * to this manager. [notificationListener] moves the service into and out of the foreground.
 */
class MediaNotificationManager(
    private val context: Context,
    private val descriptionAdapter: NotificationDescriptionAdapter,
    private val notificationListener: ServiceReference,
    private val customActionReceiver: NotificationActionReceiver,
) {
    /** Message 0 rebuilds the notification (sent by the player listener and [invalidate]). */
    @JvmField
    val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.what == MSG_UPDATE) {
            // A message left in the queue after the player was unbound does nothing, because no
            // player is bound.
            player?.let { startOrUpdateNotification(it) }
        }
        // Returning true marks every message as handled, including ones other than MSG_UPDATE.
        true
    }

    /**
     * Each manager takes the next number from the shared counter and uses it as the PendingIntent
     * request code and as an intent extra, so broadcasts carrying another manager's id are
     * ignored.
     */
    private val instanceId = nextInstanceId++
    private val playerListener = SwitchingPlayerListener(this)
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Built once, with this instance id: each key is a custom action string and each value is the
     * notification action added for it.
     */
    private val customActions = customActionReceiver.createCustomActions(context, instanceId)
    private val actionReceiver = ActionReceiver()
    /**
     * The receiver hears the seven standard actions plus every custom action key.
     */
    private val intentFilter = IntentFilter().apply {
        STANDARD_ACTIONS.forEach { addAction(it) }
        customActions.keys.forEach { addAction(it) }
    }

    private var player: Player? = null
    private var isNotificationStarted = false

    var mediaSessionToken: MediaSessionCompat.Token? = null
    var usePreviousAction = true
    var useNextAction = true
    var useRewindAction = true
    var useFastForwardAction = true
    var useStopAction = false

    /** Binds [player] (null unbinds it and removes the notification). */
    fun setPlayer(player: Player?) {
        // Rebinding the same player returns early, so its listener is never added twice.
        if (this.player === player) {
            return
        }
        // The old player's listener goes first, so it no longer triggers rebuilds.
        this.player?.removeListener(playerListener)
        this.player = player
        if (player != null) {
            player.addListener(playerListener)
            invalidate()
        } else {
            // Unbinding is not a user dismissal, so false is passed.
            stopNotification(false)
        }
    }

    /** Schedules a rebuild of the notification, once, on the main thread. */
    fun invalidate() {
        // Changes arriving before the handler runs collapse into one rebuild, and nothing is
        // queued while no player is bound.
        if (player != null && !handler.hasMessages(MSG_UPDATE)) {
            handler.sendEmptyMessage(MSG_UPDATE)
        }
    }

    private fun startOrUpdateNotification(player: Player) {
        // Playing needs playWhenReady and a ready or buffering state: with playWhenReady true but
        // STATE_ENDED, this is false, so the notification shows Play and is not ongoing.
        val playing = player.playWhenReady &&
            (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING)
        val builder = NotificationCompat.Builder(context, PlaybackChannel.ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(descriptionAdapter.getCurrentContentTitle(player))
            .setContentText(descriptionAdapter.getCurrentContentText(player))
            .setContentIntent(descriptionAdapter.createCurrentContentIntent(player))
            .setLargeIcon(descriptionAdapter.getCurrentLargeIcon(player) { invalidate() })
            .setDeleteIntent(broadcast(ACTION_STOP))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOnlyAlertOnce(true)
            .setOngoing(playing)

        // With the defaults, while playing and with no custom actions, the list is PREVIOUS,
        // REWIND, PAUSE, FAST_FORWARD, NEXT.
        val actions = ArrayList<String>()
        if (usePreviousAction) actions.add(ACTION_PREVIOUS)
        if (useRewindAction) actions.add(ACTION_REWIND)
        actions.add(if (playing) ACTION_PAUSE else ACTION_PLAY)
        if (useFastForwardAction) actions.add(ACTION_FAST_FORWARD)
        if (useNextAction) actions.add(ACTION_NEXT)
        // Only custom actions registered at construction are kept, in the order the receiver
        // returns them.
        actions.addAll(customActionReceiver.getCustomActions(player).filter { it in customActions })
        if (useStopAction) actions.add(ACTION_STOP)
        var playPauseIndex = 0
        actions.forEachIndexed { index, action ->
            val custom = customActions[action]
            if (custom != null) {
                builder.addAction(custom)
            } else {
                // The index counts every added action, so in the default example above it is 2,
                // the pause button the compact view shows.
                if (action == ACTION_PLAY || action == ACTION_PAUSE) playPauseIndex = index
                // The button title is the text after the last dot, for example "ffwd".
                builder.addAction(NotificationCompat.Action(STANDARD_ICONS.getValue(action), action.substringAfterLast('.'), broadcast(action)))
            }
        }

        val style = androidx.media.app.NotificationCompat.MediaStyle()
            .setShowActionsInCompactView(playPauseIndex)
            .setShowCancelButton(useStopAction)
            .setCancelButtonIntent(broadcast(ACTION_STOP))
        // Without a token, the style is not linked to any media session.
        mediaSessionToken?.let { style.setMediaSession(it) }
        builder.setStyle(style)

        val notification: Notification = builder.build()
        notificationManager.notify(NOTIFICATION_ID, notification)
        // The receiver is registered only once, after the first post, and is not exported to other
        // apps.
        if (!isNotificationStarted) {
            ContextCompat.registerReceiver(context, actionReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
            isNotificationStarted = true
        }
        // The listener hears about every rebuild, with the playing flag, so the service can enter
        // or leave the foreground.
        notificationListener.onNotificationPosted(NOTIFICATION_ID, notification, playing)
    }

    private fun stopNotification(dismissedByUser: Boolean) {
        // unregisterReceiver throws for a receiver that was never registered, so a manager that
        // never posted returns here.
        if (!isNotificationStarted) {
            return
        }
        isNotificationStarted = false
        // On the stop button the player is still bound, so a queued rebuild would repost the
        // notification just cancelled.
        handler.removeMessages(MSG_UPDATE)
        notificationManager.cancel(NOTIFICATION_ID)
        context.unregisterReceiver(actionReceiver)
        notificationListener.onNotificationCancelled(NOTIFICATION_ID, dismissedByUser)
    }

    private fun broadcast(action: String): PendingIntent {
        // setPackage keeps the broadcast inside this app.
        val intent = Intent(action).setPackage(context.packageName).putExtra(EXTRA_INSTANCE_ID, instanceId)
        // Intents with different actions stay distinct PendingIntents even though they share this
        // request code.
        return PendingIntent.getBroadcast(
            context,
            instanceId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Runs the notification's buttons on the bound player. */
    private inner class ActionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val player = player ?: return
            // An intent without the extra falls back to this instance's id and is accepted.
            if (!isNotificationStarted || intent.getIntExtra(EXTRA_INSTANCE_ID, instanceId) != instanceId) {
                return
            }
            when (val action = intent.action) {
                ACTION_PLAY -> {
                    // An idle player has to be prepared, and an ended one is sent back to the
                    // start of its current item before play resumes.
                    if (player.playbackState == Player.STATE_IDLE) {
                        player.prepare()
                    } else if (player.playbackState == Player.STATE_ENDED) {
                        player.seekToDefaultPosition(player.currentMediaItemIndex)
                    }
                    player.play()
                }
                ACTION_PAUSE -> player.pause()
                ACTION_PREVIOUS -> player.seekToPrevious()
                ACTION_REWIND -> player.seekBack()
                ACTION_FAST_FORWARD -> player.seekForward()
                ACTION_NEXT -> player.seekToNext()
                ACTION_STOP -> {
                    player.stop()
                    // Stopping from the notification counts as a user dismissal.
                    stopNotification(true)
                }
                // Broadcasts without an action are ignored.
                null -> Unit
                else -> if (action in customActions) {
                    customActionReceiver.onCustomAction(player, action, intent)
                }
            }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 1
        private const val MSG_UPDATE = 0
        private const val EXTRA_INSTANCE_ID = "INSTANCE_ID"
        const val ACTION_PLAY = "com.dorvevia.player.play"
        const val ACTION_PAUSE = "com.dorvevia.player.pause"
        const val ACTION_PREVIOUS = "com.dorvevia.player.prev"
        const val ACTION_NEXT = "com.dorvevia.player.next"
        const val ACTION_FAST_FORWARD = "com.dorvevia.player.ffwd"
        const val ACTION_REWIND = "com.dorvevia.player.rewind"
        const val ACTION_STOP = "com.dorvevia.player.stop"
        private val STANDARD_ACTIONS = listOf(
            ACTION_PLAY, ACTION_PAUSE, ACTION_PREVIOUS, ACTION_NEXT, ACTION_FAST_FORWARD, ACTION_REWIND, ACTION_STOP,
        )

        /** Framework icons: the app has no notification drawables of its own. */
        private val STANDARD_ICONS = mapOf(
            ACTION_PLAY to android.R.drawable.ic_media_play,
            ACTION_PAUSE to android.R.drawable.ic_media_pause,
            ACTION_PREVIOUS to android.R.drawable.ic_media_previous,
            ACTION_NEXT to android.R.drawable.ic_media_next,
            ACTION_FAST_FORWARD to android.R.drawable.ic_media_ff,
            ACTION_REWIND to android.R.drawable.ic_media_rew,
            ACTION_STOP to android.R.drawable.ic_menu_close_clear_cancel,
        )

        /**
         * The counter is shared by every manager in the process and only grows.
         */
        private var nextInstanceId = 0
    }
}
