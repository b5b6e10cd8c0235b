/*
 * TrackSource variant for a track stored on the device, identified by its TrackId and located by
 * an absolute file path and its MIME type. The constructor requires all three fields to be
 * non-null, and all three take part in equality, hashing and toString.
 */
package playback;

import hashing.HashUtils;
import app.track2.TrackId;
import runtime.KotlinArrays;

public final class LocalTrack extends TrackSource {
    public final TrackId trackId;
    public final String absolutePath;
    public final String mimeType;

    public LocalTrack(TrackId trackId, String absolutePath, String mimeType) {
        super();
        // Null arguments are rejected here rather than surfacing later in hashCode.
        KotlinArrays.checkNotNullParameter(trackId, "trackId");
        KotlinArrays.checkNotNullParameter(absolutePath, "absolutePath");
        KotlinArrays.checkNotNullParameter(mimeType, "mimeType");
        this.trackId = trackId;
        this.absolutePath = absolutePath;
        this.mimeType = mimeType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalTrack)) {
            return false;
        } else {
            LocalTrack that = (LocalTrack) other;
            if (!KotlinArrays.areEqual(this.trackId, that.trackId)) {
                return false;
            } else if (!KotlinArrays.areEqual(this.absolutePath, that.absolutePath)) {
                return false;
            } else if (!KotlinArrays.areEqual(this.mimeType, that.mimeType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // The hash multiplies trackId's hash by 31, folds in absolutePath through
        // HashUtils.combine, then adds mimeType's hash without a further multiplier.
        var result = this.trackId.hashCode() * 31;
        result = HashUtils.combine(this.absolutePath, result, 31);
        return this.mimeType.hashCode() + result;
    }

    public final String toString() {
        // The string is prefixed Local, not the class name.
        return "Local(trackId=" + this.trackId + ", absolutePath=" + this.absolutePath + ", mimeType=" + this.mimeType + ")";
    }
}
