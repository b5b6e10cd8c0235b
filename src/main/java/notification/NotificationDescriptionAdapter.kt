package notification

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.support.v4.media.session.MediaControllerCompat
import coil.Coil
import coil.request.ImageRequest
import com.google.android.exoplayer2.Player
import helper.MediaNotificationHelper
import kotlinx.coroutines.launch

/**
 * Gives the playback notification its texts, cover and content intent, all read from the media
 * session through [controller]. The cover (the metadata's display icon, 144 px) is loaded in the
 * helper's scope; the notification is rebuilt once it is there.
 */
class NotificationDescriptionAdapter(
    private val helper: MediaNotificationHelper,
    private val controller: MediaControllerCompat,
) {
    private var coverUri: Uri? = null
    private var cover: Bitmap? = null

    fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

    fun getCurrentContentTitle(player: Player): CharSequence =
        controller.metadata?.description?.title ?: ""

    fun getCurrentContentText(player: Player): CharSequence? =
        controller.metadata?.description?.subtitle

    /** Returns the cover when it is loaded; otherwise starts the load and calls [onLoaded] with it. */
    fun getCurrentLargeIcon(player: Player, onLoaded: (Bitmap) -> Unit): Bitmap? {
        val uri = controller.metadata?.description?.iconUri ?: return null
        if (uri == coverUri) {
            return cover
        }
        coverUri = uri
        cover = null
        helper.scope.launch {
            val request = ImageRequest.Builder(helper.context)
                .data(uri)
                .size(COVER_SIZE)
                .allowHardware(false)
                .build()
            val bitmap = (Coil.imageLoader(helper.context).execute(request).drawable as? BitmapDrawable)?.bitmap
            // A later track may have asked for another cover meanwhile.
            if (bitmap != null && uri == coverUri) {
                cover = bitmap
                onLoaded(bitmap)
            }
        }
        return null
    }

    private companion object {
        const val COVER_SIZE = 144
    }
}
