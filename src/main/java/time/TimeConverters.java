package time;

import app.media.MediaCodecHelper;

public abstract class TimeConverters {
    public static final MediaCodecHelper durationConverter = new MediaCodecHelper(11);
    /**
     * Shared instance with no fields, so a single one serves every caller.
     */
    public static final DurationMillisConverter millisConverter = new DurationMillisConverter();
}
