/*
 * Value holding a minimum and a maximum PlayTime; equality needs both bounds to match, and
 * hashCode combines them in order.
 */
package filter;

import app.playback2.PlayTime;

import java.util.Objects;

public final class RuntimeFilter {

    public final PlayTime minPlayTime;
    public final PlayTime maxPlayTime;

    public RuntimeFilter(PlayTime minPlayTime, PlayTime maxPlayTime) {
        this.minPlayTime = minPlayTime;
        this.maxPlayTime = maxPlayTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RuntimeFilter)) {
            return false;
        }
        RuntimeFilter other = (RuntimeFilter) o;
        return Objects.equals(minPlayTime, other.minPlayTime) && Objects.equals(maxPlayTime, other.maxPlayTime);
    }

    @Override
    public final int hashCode() {
        // Order matters: the min hash is multiplied by 31 before the max is added, so swapping the
        // bounds usually changes the hash, e.g. hashes 1 and 2 give 33, but 2 and 1 give 63.
        int result = minPlayTime.hashCode() * 31;
        return maxPlayTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "RuntimeFilter(minPlayTime=" + minPlayTime + ", maxPlayTime=" + maxPlayTime + ")";
    }
}
