/*
 * Immutable value holding a remaining-time string and its screen-reader wording for the active
 * track state. The constructor rejects null for both strings, so equals and hashCode use them
 * without null handling. Equality needs both strings equal, and toString renders
 * Active(remainingTime=…, remainingTimeForScreenReader=…).
 */
package app.track;

import runtime.KotlinArrays;

public final class ActiveTrackState implements TrackState {
    public final String remainingTime;
    public final String remainingTimeForScreenReader;
    public ActiveTrackState(String remainingTime, String remainingTimeForScreenReader) {
        KotlinArrays.checkNotNullParameter(remainingTime, "remainingTime");
        KotlinArrays.checkNotNullParameter(remainingTimeForScreenReader, "remainingTimeForScreenReader");
        this.remainingTime = remainingTime;
        this.remainingTimeForScreenReader = remainingTimeForScreenReader;
    }
    @Override public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActiveTrackState)) return false;
        ActiveTrackState other = (ActiveTrackState) obj;
        return KotlinArrays.areEqual(this.remainingTime, other.remainingTime) && KotlinArrays.areEqual(this.remainingTimeForScreenReader, other.remainingTimeForScreenReader);
    }
    @Override public final int hashCode() {
        // Only remainingTime is multiplied, so swapping the strings usually changes the hash:
        // remainingTime "a" (97) and reader "b" (98) give 97*31+98 = 3105.
        return this.remainingTimeForScreenReader.hashCode() + (this.remainingTime.hashCode() * 31);
    }
    @Override public final String toString() {
        StringBuilder sb = new StringBuilder("Active(remainingTime=");
        sb.append(this.remainingTime);
        sb.append(", remainingTimeForScreenReader=");
        return android.support.v4.media.d_2.n(sb, this.remainingTimeForScreenReader, ")");
    }
}
