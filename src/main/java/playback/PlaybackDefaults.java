package playback;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.MediaMetadataCompat.Builder;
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
        // The constructor is package-private; the Builder gives the same fields (no custom actions,
        // active item -1, no extras, update time SystemClock.elapsedRealtime()).
        EMPTY_PLAYBACK_STATE = new PlaybackStateCompat.Builder().setState(0, CURRENT_POSITION, PLAYBACK_SPEED).build();

        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        // An empty media id and a zero duration mark metadata that has no item.
        builder.putString("android.media.metadata.MEDIA_ID", "");
        builder.putLong("android.media.metadata.DURATION", 0L);
        EMPTY_METADATA = builder.build();
    }
}
