/*
 * Action value carrying the longest book's PlayTime; equality and hashing depend only on that
 * length.
 */
package app.library;

import app.playback2.PlayTime;
import app.action.Action;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessLongestBook implements Action {
    public final PlayTime longestBookLength;

    public SuccessLongestBook(PlayTime longestBookLength) {
        // Stored without a null check; a null length still compares equal through
        // Intrinsics.areEqual, but hashCode would throw NullPointerException.
        this.longestBookLength = longestBookLength;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessLongestBook)) return false;
        SuccessLongestBook that = (SuccessLongestBook) other;
        return Intrinsics.areEqual(this.longestBookLength, that.longestBookLength);
    }

    public int hashCode() {
        return this.longestBookLength.hashCode();
    }

    public String toString() {
        return "Success(longestBookLength=" + this.longestBookLength + ")";
    }
}
