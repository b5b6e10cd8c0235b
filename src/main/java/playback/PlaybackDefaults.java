package playback;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.MetadataBuilder;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder session state and metadata for when nothing is loaded.
 */
public abstract class PlaybackDefaults {
    public static final MediaMetadataCompat EMPTY_METADATA;
    public static final PlaybackStateCompat EMPTY_PLAYBACK_STATE;

    static {
        PlaybackStateCompat.CustomAction MEDIA_NOT_FOUND = null;
        List<PlaybackStateCompat.CustomAction> CUSTOM_ACTIONS = new ArrayList();
        float PLAYBACK_SPEED = 0.0F;
        long ACTIVE_ITEM = -1L;
        long CURRENT_POSITION = 0L;
        long BUFFERING = 0L;
        long PLAY_PAUSE = 0L;
        // The update time is taken once, when the class is first loaded.
        long i = SystemClock.elapsedRealtime();
        // State 0, speed 0, position 0, no actions, and -1 for the active queue item.
        EMPTY_PLAYBACK_STATE = new PlaybackStateCompat(0, BUFFERING, CURRENT_POSITION, PLAYBACK_SPEED, PLAY_PAUSE, 0, (CharSequence) MEDIA_NOT_FOUND, i, (List) CUSTOM_ACTIONS, ACTIVE_ITEM, (Bundle) MEDIA_NOT_FOUND);

        MetadataBuilder builder = new MetadataBuilder();
        // An empty media id and a zero duration mark metadata that has no item.
        builder.putString("android.media.metadata.MEDIA_ID", "");
        builder.putLong(0L, "android.media.metadata.DURATION");
        EMPTY_METADATA = builder.build();
    }
}
