/*
 * Supplies the media session's queue with a description for each timeline window, read from the
 * service's mediaItems list at the same index. The description gets the title, the album as
 * subtitle, the icon URI, the media id and the media URI. Track number and count, durations,
 * author, SKU and track system name are copied into its extras under the app's own keys. An index
 * outside the list gives an empty description.
 */
package playback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import com.dorvevia.player.MediaService;
import com.google.android.exoplayer2.Player;
import runtime.KotlinArrays;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;
import android.support.v4.media.session.MediaSessionCompat;
import kotlin.collections.CollectionsKt;

public final class MediaDescriptionAdapter extends TimelineQueueNavigator {
    public final MediaService service;

    public MediaDescriptionAdapter(MediaService service, MediaSessionCompat contentProvider) {
        super(contentProvider);
        this.service = service;
    }

    @Override
    public final MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {
        KotlinArrays.checkNotNullParameter(player, "player");
        // getOrNull returns null for an index outside mediaItems, which selects the empty
        // description below.
        MediaMetadataCompat metadataCompat = (MediaMetadataCompat) CollectionsKt.getOrNull(service.mediaItems, windowIndex);
        MediaDescriptionCompat description;
        if (metadataCompat != null) {
            String title = metadataCompat.getString("android.media.metadata.TITLE");
            String imageUrlString = metadataCompat.getString("android.media.metadata.DISPLAY_ICON_URI");
            // An item without a display icon URI fails here, so every entry in mediaItems needs
            // one.
            KotlinArrays.checkNotNullExpressionValue(imageUrlString, "getString(...)");
            Uri iconUri = Uri.parse(imageUrlString);
            String mediaId = metadataCompat.getString("android.media.metadata.MEDIA_ID");
            String mediaUri = metadataCompat.getString("android.media.metadata.MEDIA_URI");
            // A missing media URI becomes the empty Uri instead of failing.
            Uri mediaUriParsed = Uri.parse(mediaUri == null ? "" : mediaUri);
            String subtitle = metadataCompat.getString("android.media.metadata.ALBUM");
            Bundle extras = new Bundle();
            // Absent long keys read as 0 and absent string keys as null, so missing metadata
            // yields zeros and nulls in the extras rather than errors.
            extras.putLong("com.dorvevia.player.meta.TRACK_NUMBER", metadataCompat.getLong("android.media.metadata.TRACK_NUMBER"));
            extras.putLong("com.dorvevia.player.meta.TRACK_COUNT", metadataCompat.getLong("android.media.metadata.NUM_TRACKS"));
            extras.putLong("com.dorvevia.player.meta.TRACK_DURATION", metadataCompat.getLong("android.media.metadata.DURATION"));
            extras.putString("com.dorvevia.player.meta.AUTHOR", metadataCompat.getString("android.media.metadata.AUTHOR"));
            // BOOK_DURATION, TIME_TO_THIS_POINT, SKU and TRACK_SYSTEM_NAME are read under the same
            // custom keys they are written with, so they must be stored on the metadata when
            // mediaItems is built.
            extras.putLong("com.dorvevia.player.meta.BOOK_DURATION", metadataCompat.getLong("com.dorvevia.player.meta.BOOK_DURATION"));
            extras.putLong("com.dorvevia.player.meta.TIME_TO_THIS_POINT", metadataCompat.getLong("com.dorvevia.player.meta.TIME_TO_THIS_POINT"));
            extras.putString("com.dorvevia.player.meta.SKU", metadataCompat.getString("com.dorvevia.player.meta.SKU"));
            extras.putString("com.dorvevia.player.meta.TRACK_SYSTEM_NAME", metadataCompat.getString("com.dorvevia.player.meta.TRACK_SYSTEM_NAME"));

            description = new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUriParsed).build();
        } else {
            description = new MediaDescriptionCompat.Builder().build();
        }

        return description;
    }
}
