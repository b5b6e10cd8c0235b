package app.database;

import app.media.MediaCodecHelper;

/**
 * Only holds shared constants, each wrapping one int code. They are declared out of numeric order,
 * so refer to them by name.
 */
public abstract class SyncStatus {
    public static final MediaCodecHelper STATE_0 = new MediaCodecHelper(0);
    public static final MediaCodecHelper STATE_4 = new MediaCodecHelper(4);
    public static final MediaCodecHelper STATE_5 = new MediaCodecHelper(5);
    public static final MediaCodecHelper STATE_10 = new MediaCodecHelper(10);
    public static final MediaCodecHelper STATE_3 = new MediaCodecHelper(3);
    public static final MediaCodecHelper STATE_2 = new MediaCodecHelper(2);
    public static final MediaCodecHelper STATE_6 = new MediaCodecHelper(6);
    public static final MediaCodecHelper STATE_8 = new MediaCodecHelper(8);
    public static final MediaCodecHelper STATE_9 = new MediaCodecHelper(9);
    public static final MediaCodecHelper STATE_7 = new MediaCodecHelper(7);
}
