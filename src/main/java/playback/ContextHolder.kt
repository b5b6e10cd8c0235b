package playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * The UI's connection to MediaService: a MediaBrowserCompat that connects on construction, and,
 * once connected, a MediaControllerCompat whose playback state and metadata are published as
 * LiveData. Koin holds one instance (see [instance]).
 */
class ContextHolder(context: Context, serviceComponent: ComponentName) {

    @JvmField
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }

    val playbackState = MutableLiveData<PlaybackStateCompat>().apply {
        postValue(PlaybackDefaults.EMPTY_PLAYBACK_STATE)
    }

    val mediaMetadata = MutableLiveData<MediaMetadataCompat>().apply {
        postValue(PlaybackDefaults.EMPTY_METADATA)
    }

    /** Set by [MediaSessionCallback] when the browser connects. */
    lateinit var mediaController: MediaControllerCompat

    /** Registered on the controller by [MediaSessionCallback]. */
    @JvmField
    val controllerCallback = ControllerCallback()

    private val connectionCallback = MediaSessionCallback(this, context)

    @JvmField
    val sessionHolder = MediaBrowserCompat(context, serviceComponent, connectionCallback, null).apply {
        connect()
    }

    fun controller(): MediaControllerCompat = mediaController

    /**
     * Sends a custom command to the service. Returns false, and sends nothing, while the browser
     * is not connected.
     */
    fun sendCommand(
        command: String,
        parameters: Bundle?,
        resultCallback: (Int, Bundle?) -> Unit = { _, _ -> },
    ): Boolean =
        if (sessionHolder.isConnected) {
            mediaController.sendCommand(command, parameters, object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    resultCallback(resultCode, resultData)
                }
            })
            true
        } else {
            false
        }

    inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: PlaybackDefaults.EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // A metadata without a media id stands for nothing playing.
            mediaMetadata.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) {
                    PlaybackDefaults.EMPTY_METADATA
                } else {
                    metadata
                },
            )
        }

        override fun onSessionDestroyed() {
            connectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        @Volatile
        var instance: ContextHolder? = null
    }
}
