/*
 * TrackSource variant for a track played from a URL, holding its TrackId and that URL. Both are
 * required non-null, and together they define equality, hashing and toString.
 */
package playback;

import app.track2.TrackId;
import runtime.KotlinArrays;

public final class RemoteTrack extends TrackSource {
    public final TrackId trackId;
    public final String url;

    public RemoteTrack(TrackId trackId, String url) {
        super();
        KotlinArrays.checkNotNullParameter(trackId, "trackId");
        KotlinArrays.checkNotNullParameter(url, "url");
        this.trackId = trackId;
        this.url = url;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteTrack)) {
            return false;
        } else {
            RemoteTrack that = (RemoteTrack) other;
            if (!KotlinArrays.areEqual(this.trackId, that.trackId)) {
                return false;
            } else if (!KotlinArrays.areEqual(this.url, that.url)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        var result = this.trackId.hashCode();
        // The hash is trackId's hash times 31 plus the URL's hash, built from the same fields that
        // equals compares.
        result = result * 31 + this.url.hashCode();
        return result;
    }

    public final String toString() {
        // The string is prefixed Remote, not the class name.
        return "Remote(trackId=" + this.trackId + ", url=" + this.url + ")";
    }
}
