/*
 * Holds a single sample's byte size, time value and keyframe flag; the fields cannot change after
 * construction.
 */
package app.media2;

public final class SampleMetadata {
    public final boolean keyframe;
    public final int size;
    public final long timeUs;

    public SampleMetadata(int size, long timeUs, boolean keyframe) {
        this.timeUs = timeUs;
        this.keyframe = keyframe;
        this.size = size;
    }
}
