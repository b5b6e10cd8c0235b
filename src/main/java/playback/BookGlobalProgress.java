/*
 * Immutable value describing how far playback of a whole book has got: a double progress figure
 * plus the elapsed and remaining PlayTime. Equality, hashing and toString all go field by field,
 * so two instances built from the same three values are interchangeable as keys or state values.
 */
package playback;

import app.playback2.PlayTime;
import runtime.KotlinArrays;

/**
 * value object that represents the overall
 * progress for book playback.
 */
public final class BookGlobalProgress {
    public final double bookProgress;
    public final PlayTime timeElapsed;
    public final PlayTime timeRemaining;

    public BookGlobalProgress(
        double bookProgress,
        PlayTime timeElapsed,
        PlayTime timeRemaining
    ) {
        this.bookProgress = bookProgress;
        this.timeElapsed = timeElapsed;
        this.timeRemaining = timeRemaining;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookGlobalProgress)) {
            return false;
        } else {
            BookGlobalProgress that = (BookGlobalProgress) other;
            // Double.compare rather than == makes NaN equal to NaN and keeps 0.0 apart from -0.0,
            // consistent with the Double.hashCode used below.
            if (Double.compare(this.bookProgress, that.bookProgress) != 0) {
                return false;
            } else if (!KotlinArrays.areEqual(this.timeElapsed, that.timeElapsed)) {
                return false;
            } else if (!KotlinArrays.areEqual(this.timeRemaining, that.timeRemaining)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        var result = Double.hashCode(this.bookProgress);
        // Both PlayTime fields are dereferenced here, so hashing needs them non-null even though
        // equals compares them through KotlinArrays.areEqual.
        result = result * 31 + this.timeElapsed.hashCode();
        result = result * 31 + this.timeRemaining.hashCode();
        return result;
    }

    public final String toString() {
      return "BookGlobalProgress(bookProgress=" + this.bookProgress + ", timeElapsed=" + this.timeElapsed + ", timeRemaining=" + this.timeRemaining + ")";
    }
}
