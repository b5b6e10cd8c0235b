/*
 * Immutable value holding a play-time string and its screen-reader wording for the not-active
 * track state. The constructor rejects null for both strings, so equals and hashCode need no null
 * checks. Equality needs both strings equal, and toString renders NotActive(playTime=…,
 * playTimeForScreenReader=…).
 */
package app.track;

import runtime.KotlinArrays;

public final class NotActiveTrackState implements TrackState {
    public final String playTime;
    public final String playTimeForScreenReader;
    public NotActiveTrackState(String playTime, String playTimeForScreenReader) {
        KotlinArrays.checkNotNullParameter(playTime, "playTime");
        KotlinArrays.checkNotNullParameter(playTimeForScreenReader, "playTimeForScreenReader");
        this.playTime = playTime;
        this.playTimeForScreenReader = playTimeForScreenReader;
    }
    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotActiveTrackState)) return false;
        NotActiveTrackState other = (NotActiveTrackState) obj;
        return KotlinArrays.areEqual(this.playTime, other.playTime) && KotlinArrays.areEqual(this.playTimeForScreenReader, other.playTimeForScreenReader);
    }
    @Override public final int hashCode() {
        // Only playTime is multiplied: playTime "1" (49) and reader "2" (50) hash to 49*31+50 =
        // 1569.
        return this.playTimeForScreenReader.hashCode() + (this.playTime.hashCode() * 31);
    }
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("NotActive(playTime=");
        sb.append(this.playTime);
        sb.append(", playTimeForScreenReader=");
        return android.support.v4.media.d_2.n(sb, this.playTimeForScreenReader, ")");
    }
}
