/*
 * Converts the player's media items into Cast queue items for the receiver and back again.
 * toMediaQueueItem copies title, album artist, album title, track number and artwork into Cast
 * music-track metadata, and packs the session key, store code, media id and track count into the
 * custom-data JSON. toMediaItem reads the same fields back, so both methods must keep using the
 * companion's keys or the round trip loses data. The duration travels as the stream duration and
 * is restored into the extras.
 */
package app.cast

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.common.images.WebImage
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import com.google.android.gms.cast.MediaMetadata as CastMetadata

/**
 * Turns the player's items (MediaService.preparePlaylist builds them for the cast player: uri,
 * mime type, title, cover, author, book title, track number and count, duration in the extras)
 * into the cast receiver's queue items and back. Each item carries, as custom data, the session
 * key ([apiKey], the Koin "appApiKey" reference, read when the item is sent) and the [storeCode],
 * which the receiver's requests to the store need.
 */
class CastMediaItemConverter(
    private val apiKey: AtomicReference<*>,
    private val storeCode: String,
) : MediaItemConverter {

    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = mediaItem.mediaMetadata
        val castMetadata = CastMetadata(CastMetadata.MEDIA_TYPE_MUSIC_TRACK)
        metadata.title?.let { castMetadata.putString(CastMetadata.KEY_TITLE, it.toString()) }
        metadata.albumArtist?.let { castMetadata.putString(CastMetadata.KEY_ALBUM_ARTIST, it.toString()) }
        metadata.albumTitle?.let { castMetadata.putString(CastMetadata.KEY_ALBUM_TITLE, it.toString()) }
        metadata.trackNumber?.let { castMetadata.putInt(CastMetadata.KEY_TRACK_NUMBER, it) }
        metadata.artworkUri?.let { castMetadata.addImage(WebImage(it)) }

        // An item with no local configuration is sent with an empty content URL instead of
        // failing.
        val uri = mediaItem.localConfiguration?.uri?.toString() ?: ""
        // The key reference is read on each conversion, so a key set after construction is used;
        // an empty reference is sent as JSON null, not as the text "null".
        val customData = JSONObject()
            .put(KEY_SESSION, apiKey.get()?.toString() ?: JSONObject.NULL)
            .put(KEY_STORE_CODE, storeCode)
            .put(KEY_MEDIA_ID, mediaItem.mediaId)
            .put(KEY_TRACK_COUNT, metadata.totalTrackCount ?: 0)

        // A missing mime type falls back to audio/mpeg, and a missing duration extra gives 0.
        val mediaInfo = MediaInfo.Builder(uri)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(mediaItem.localConfiguration?.mimeType ?: "audio/mpeg")
            .setMetadata(castMetadata)
            .setStreamDuration(metadata.extras?.getLong(KEY_DURATION) ?: 0L)
            .setCustomData(customData)
            .build()
        return MediaQueueItem.Builder(mediaInfo).build()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        // A queue item without media throws IllegalArgumentException rather than producing an
        // empty item.
        val mediaInfo = requireNotNull(mediaQueueItem.media) { "queue item without media" }
        val castMetadata = mediaInfo.metadata
        val customData = mediaInfo.customData
        val metadata = MediaMetadata.Builder()
            .setTitle(castMetadata?.getString(CastMetadata.KEY_TITLE))
            .setAlbumArtist(castMetadata?.getString(CastMetadata.KEY_ALBUM_ARTIST))
            .setAlbumTitle(castMetadata?.getString(CastMetadata.KEY_ALBUM_TITLE))
            .setArtworkUri(castMetadata?.images?.firstOrNull()?.url)
            .setExtras(Bundle().apply { putLong(KEY_DURATION, mediaInfo.streamDuration) })
        // The track number is set only when its key is present, so an absent key leaves it unset.
        if (castMetadata != null && castMetadata.containsKey(CastMetadata.KEY_TRACK_NUMBER)) {
            metadata.setTrackNumber(castMetadata.getInt(CastMetadata.KEY_TRACK_NUMBER))
        }
        // A count of 0, sent for an item that had none, comes back as 0 rather than unset.
        if (customData != null && customData.has(KEY_TRACK_COUNT)) {
            metadata.setTotalTrackCount(customData.getInt(KEY_TRACK_COUNT))
        }
        // The content id is the URL given to MediaInfo.Builder; a missing media id becomes "".
        return MediaItem.Builder()
            .setMediaId(customData?.optString(KEY_MEDIA_ID) ?: "")
            .setUri(Uri.parse(mediaInfo.contentId))
            .setMimeType(mediaInfo.contentType)
            .setMediaMetadata(metadata.build())
            .build()
    }

    private companion object {
        const val KEY_SESSION = "sessionKey"
        const val KEY_STORE_CODE = "storeCode"
        const val KEY_MEDIA_ID = "mediaId"
        const val KEY_TRACK_COUNT = "totalTrackCount"

        /** The extras key MediaService.preparePlaylist puts the track's duration under. */
        const val KEY_DURATION = android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
    }
}
